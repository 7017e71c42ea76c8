/*
 * Static entry points that reach the PushDataItem table through the DAO from
 * AppDatabase.getInstance, looking the database up from the given Context on every call. Reads,
 * saves and deletes run on the caller's thread. The exception is getPushDataItemRx, which queries
 * on the RxJava io scheduler and reports to a Listener on the Android main thread, passing either
 * the row's text or the requested fieldCode.
 */
package lordatro.db;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.quatenex.appmall.StatusHelper;

import lordatro.model.push.text.PushDataItem;
import lordatro.utils.Listener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DatabaseCore {

    private static final String TAG = DatabaseCore.class.getSimpleName();

    public static List<PushDataItem> retrieveAllPushDataItem(Context context){
        return  AppDatabase.getInstance(context).pushDataItemDao().getAll();
    }

    public static LiveData<List<PushDataItem>> retrieveAllPushDataItemLiveData(Context context){
        return  AppDatabase.getInstance(context).pushDataItemDao().getAllLiveData();
    }

    public static PushDataItem getPushDataItem(Context context, String fieldCode){
        return AppDatabase.getInstance(context).pushDataItemDao().getDataItem(fieldCode);
    }

    public static void getPushDataItemRx(Context context, final String fieldCode, final Listener<String> stringListener){
        // A missing row makes the Single fail, so onFailure receives the requested fieldCode.
        // onSuccess can still pass a null text when the row's text column is NULL.
        AppDatabase.getInstance(context).pushDataItemDao().getDataItemRx(fieldCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<PushDataItem>() {
            @Override
            public void onSuccess(PushDataItem pushDataItem) {
                stringListener.onSuccess(pushDataItem.getText());
            }

            @Override
            public void onError(Throwable e) {
                stringListener.onFailure(fieldCode);
            }
        });
    }

    public static void savePushDataItem(Context context, List<PushDataItem> pushDataItems){
        // The insert writes StatusHelper's getItems() after initItems, not the list passed in, so
        // what reaches the table depends on what StatusHelper holds after that call.
        StatusHelper.INSTANCE.initItems(pushDataItems);
        AppDatabase.getInstance(context).pushDataItemDao().insertAll(StatusHelper.INSTANCE.getItems());
    }

    public static void deletePushDataItems(Context context){
        AppDatabase.getInstance(context).pushDataItemDao().deleteAll();
    }

}
