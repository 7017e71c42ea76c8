package lordatro.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import lordatro.model.push.text.PushDataItem;

/**
 * Local store of the server's text catalog. One instance per process; queries may run on the main
 * thread because DatabaseCore is called from network callbacks.
 */
@Database(entities = {PushDataItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "app_database";

    private static volatile AppDatabase instance;

    public abstract PushDataItemDao pushDataItemDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
