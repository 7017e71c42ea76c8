/*
 * Room DAO contract for the PushDataItem table: a bulk insert, a full delete, and reads of every
 * row or of one row by fieldCode, each read available as a plain value, as LiveData or as an
 * RxJava Single.
 */
package lordatro.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import lordatro.model.push.text.PushDataItem;

import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

@Dao
public interface PushDataItemDao {

    /**
     * Rows that collide on a key are replaced, so saving the same items again overwrites them
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Collection<PushDataItem> items);

    @Query("DELETE FROM PushDataItem")
    void deleteAll();

    @Query("SELECT * FROM  PushDataItem ")
    List<PushDataItem> getAll();

    @Query("SELECT * FROM  PushDataItem ")
    LiveData<List<PushDataItem>> getAllLiveData();

    @Query("SELECT * FROM PushDataItem WHERE fieldCode =? ")
    PushDataItem getDataItem(String fieldCode);

    @Query("SELECT * FROM PushDataItem WHERE fieldCode =? ")
    Single<PushDataItem> getDataItemRx(String fieldCode);
}
