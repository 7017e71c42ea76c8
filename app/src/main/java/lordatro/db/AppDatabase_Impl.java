/*
 * Opens and checks the SQLite file behind AppDatabase, whose only table is PushDataItem, keyed by
 * fieldCode. createOpenHelper gives Room's open helper a delegate. The delegate builds the tables
 * on first open, compares the stored schema with the expected one on later opens and runs the
 * registered callbacks. onOpen keeps the open database and starts invalidation tracking for the
 * table. pushDataItemDao makes one DAO per database instance, on first use.
 */
package lordatro.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile PushDataItemDao _pushDataItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version and must equal the version on
    // AppDatabase's @Database. The two hash strings let the open helper tell whether a stored file
    // was made for this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // fieldCode is the primary key and may not be null, while the other three columns may. A
        // row is identified by fieldCode alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PushDataItem` (`fieldCode` TEXT NOT NULL, `text` TEXT, `textCode` TEXT, `_id` TEXT, PRIMARY KEY(`fieldCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same as the first one passed to RoomOpenHelper below, so
        // the next open finds the schema it expects.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56da19a263d932bc4551dd3b4769b79e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped. The callbacks are then told that the data was lost
        // through a destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `PushDataItem`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is kept and the tracker set up before the callbacks run, so a callback that
        // queries already has a usable database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPushDataItem = new HashMap<String, TableInfo.Column>(4);
        // The 1 marks fieldCode as the first primary key column. The 0 on the other columns means
        // they are not part of the key.
        _columnsPushDataItem.put("fieldCode", new TableInfo.Column("fieldCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushDataItem.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushDataItem.put("textCode", new TableInfo.Column("textCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushDataItem.put("_id", new TableInfo.Column("_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushDataItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushDataItem = new TableInfo("PushDataItem", _columnsPushDataItem, _foreignKeysPushDataItem, _indicesPushDataItem);
        final TableInfo _existingPushDataItem = TableInfo.read(db, "PushDataItem");
        // Any difference gives a failed result, whose text shows both the expected and the found
        // table. Examples are a column with other nullability or an extra index.
        if (!_infoPushDataItem.equals(_existingPushDataItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PushDataItem(lordatro.model.push.text.PushDataItem).\n"
                  + " Expected:\n" + _infoPushDataItem + "\n"
                  + " Found:\n" + _existingPushDataItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "56da19a263d932bc4551dd3b4769b79e", "0fef31b5904bb535a801f63d73a54a2d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only PushDataItem is watched; there are no views or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PushDataItem");
  }

  @Override
  public void clearAllTables() {
    // Clearing throws if it is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Rows are deleted inside a transaction, so a failure leaves the table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PushDataItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends the log is checkpointed. VACUUM runs only when no outer
      // transaction is open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PushDataItemDao.class, PushDataItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PushDataItemDao pushDataItemDao() {
    // This is double-checked locking on a volatile field. The fast path skips the lock once the
    // DAO exists, and the second check inside the lock keeps two threads from each making one.
    if (_pushDataItemDao != null) {
      return _pushDataItemDao;
    } else {
      synchronized(this) {
        if(_pushDataItemDao == null) {
          _pushDataItemDao = new PushDataItemDao_Impl(this);
        }
        return _pushDataItemDao;
      }
    }
  }
}
