/*
 * Implements PushDataItemDao against a RoomDatabase. Writes bind the four String fields into
 * prepared statements inside a transaction, and reads map each cursor row back column by column,
 * turning SQL NULL into null. Plain reads and writes run at once on the calling thread.
 * getAllLiveData and getDataItemRx instead wrap the same query in a Callable that runs later, and
 * for LiveData it runs again whenever the PushDataItem table changes. Pooled query objects are
 * released in finally blocks for immediate calls, and only when the Callable is finalized for
 * deferred ones.
 */
package lordatro.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import lordatro.model.push.text.PushDataItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushDataItemDao_Impl implements PushDataItemDao {
  // Database every statement runs on; it also supplies the transactions and the invalidation
  // tracker behind getAllLiveData.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one PushDataItem into it per row inserted.
  private final EntityInsertionAdapter<PushDataItem> __insertionAdapterOfPushDataItem;

  // Reusable DELETE statement, taken with acquire and handed back with release in deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PushDataItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushDataItem = new EntityInsertionAdapter<PushDataItem>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that breaks a primary-key or
        // unique constraint before the new row is written.
        return "INSERT OR REPLACE INTO `PushDataItem` (`fieldCode`,`text`,`textCode`,`_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushDataItem value) {
        // Parameter indexes 1 to 4 follow the column order in the INSERT text. A null getter value
        // is bound explicitly with bindNull, so the column stores SQL NULL.
        if (value.getFieldCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFieldCode());
        }
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getTextCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTextCode());
        }
        if (value.get_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.get_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PushDataItem";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Collection<PushDataItem> items) {
    // Blocking DAO calls are refused while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole collection. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row. An empty collection changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushDataItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released only after endTransaction, in the finally block, so the next
    // deleteAll can reuse it even when this delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PushDataItem> getAll() {
    final String _sql = "SELECT * FROM  PushDataItem ";
    // The 0 is the number of bind arguments. The pooled query goes back through release once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfFieldCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCode");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
      final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<PushDataItem> _result = new ArrayList<PushDataItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PushDataItem _item;
        _item = new PushDataItem();
        final String _tmpFieldCode;
        // Each column is checked with isNull first, so a NULL column becomes a null field
        // explicitly.
        if (_cursor.isNull(_cursorIndexOfFieldCode)) {
          _tmpFieldCode = null;
        } else {
          _tmpFieldCode = _cursor.getString(_cursorIndexOfFieldCode);
        }
        _item.setFieldCode(_tmpFieldCode);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final String _tmpTextCode;
        if (_cursor.isNull(_cursorIndexOfTextCode)) {
          _tmpTextCode = null;
        } else {
          _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
        }
        _item.setTextCode(_tmpTextCode);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndex_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndex_id);
        }
        _item.set_id(_tmp_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PushDataItem>> getAllLiveData() {
    final String _sql = "SELECT * FROM  PushDataItem ";
    // This statement is created once and reused every time the Callable runs again. For that
    // reason it is released in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call again whenever a write such as insertAll or deleteAll invalidates the
    // PushDataItem table, and delivers the fresh list to active observers. The false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PushDataItem"}, false, new Callable<List<PushDataItem>>() {
      @Override
      public List<PushDataItem> call() throws Exception {
        // Only the cursor is closed on each run, because the statement must stay usable for the
        // next invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFieldCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCode");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
          final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final List<PushDataItem> _result = new ArrayList<PushDataItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PushDataItem _item;
            _item = new PushDataItem();
            final String _tmpFieldCode;
            if (_cursor.isNull(_cursorIndexOfFieldCode)) {
              _tmpFieldCode = null;
            } else {
              _tmpFieldCode = _cursor.getString(_cursorIndexOfFieldCode);
            }
            _item.setFieldCode(_tmpFieldCode);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item.setText(_tmpText);
            final String _tmpTextCode;
            if (_cursor.isNull(_cursorIndexOfTextCode)) {
              _tmpTextCode = null;
            } else {
              _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
            }
            _item.setTextCode(_tmpTextCode);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndex_id)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndex_id);
            }
            _item.set_id(_tmp_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the Callable is garbage-collected, so the pooled query is returned only once
        // nothing can run it again.
        _statement.release();
      }
    });
  }

  @Override
  public PushDataItem getDataItem(final String id) {
    final String _sql = "SELECT * FROM PushDataItem WHERE fieldCode =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and fieldCode = NULL is never true in SQL. So getDataItem(null)
    // returns null even if rows with a NULL fieldCode exist.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFieldCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCode");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
      final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final PushDataItem _result;
      // Only the first matching row is mapped, and any further rows with the same fieldCode are
      // ignored. No match gives null.
      if(_cursor.moveToFirst()) {
        _result = new PushDataItem();
        final String _tmpFieldCode;
        if (_cursor.isNull(_cursorIndexOfFieldCode)) {
          _tmpFieldCode = null;
        } else {
          _tmpFieldCode = _cursor.getString(_cursorIndexOfFieldCode);
        }
        _result.setFieldCode(_tmpFieldCode);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final String _tmpTextCode;
        if (_cursor.isNull(_cursorIndexOfTextCode)) {
          _tmpTextCode = null;
        } else {
          _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
        }
        _result.setTextCode(_tmpTextCode);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndex_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndex_id);
        }
        _result.set_id(_tmp_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<PushDataItem> getDataItemRx(final String id) {
    final String _sql = "SELECT * FROM PushDataItem WHERE fieldCode =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound now, at call time. The query itself runs only when the Single is
    // subscribed, which in DatabaseCore happens on the io scheduler.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The Callable runs on subscription, and the Single emits either its result or its exception.
    return RxRoom.createSingle(new Callable<PushDataItem>() {
      @Override
      public PushDataItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFieldCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldCode");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTextCode = CursorUtil.getColumnIndexOrThrow(_cursor, "textCode");
          final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final PushDataItem _result;
          if(_cursor.moveToFirst()) {
            _result = new PushDataItem();
            final String _tmpFieldCode;
            if (_cursor.isNull(_cursorIndexOfFieldCode)) {
              _tmpFieldCode = null;
            } else {
              _tmpFieldCode = _cursor.getString(_cursorIndexOfFieldCode);
            }
            _result.setFieldCode(_tmpFieldCode);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _result.setText(_tmpText);
            final String _tmpTextCode;
            if (_cursor.isNull(_cursorIndexOfTextCode)) {
              _tmpTextCode = null;
            } else {
              _tmpTextCode = _cursor.getString(_cursorIndexOfTextCode);
            }
            _result.setTextCode(_tmpTextCode);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndex_id)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndex_id);
            }
            _result.set_id(_tmp_id);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes EmptyResultSetException.
          // DatabaseCore's onError turns that into onFailure with the fieldCode.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released here for the same reason as in getAllLiveData: the Single can be subscribed
        // more than once, and each run reuses this statement.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because all four mapped fields are Strings, which need no type converter.
    return Collections.emptyList();
  }
}
