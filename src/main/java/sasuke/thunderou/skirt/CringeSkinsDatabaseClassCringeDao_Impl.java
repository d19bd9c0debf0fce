/*
 * Implements the DAO for the NekoSkinNecroData table on a RoomDatabase. The two write methods each
 * run one insert or update inside their own transaction, using statement adapters built once in
 * the constructor. The four read methods run fixed SELECTs ordered by cringeImage, either at once
 * on the calling thread or wrapped in LiveData. Every read maps cursor rows to NekoSkinNecroData
 * the same way: SQL NULL text becomes null, and a nonzero cringeLike becomes true. The LiveData
 * reads register the table with the database's invalidation tracker, so writes through the same
 * database re-run their query.
 */
package sasuke.thunderou.skirt;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import sasuke.thunderou.skirt.binding.NekoSkinNecroData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CringeSkinsDatabaseClassCringeDao_Impl implements CringeSkinsDatabaseClass.CringeDao {
  // Database that every statement and query runs against; it also supplies the invalidation
  // tracker used by the LiveData reads.
  private final RoomDatabase __db;

  // Insert statement built once per DAO; the bind order in bind must match the column list in
  // createQuery.
  private final EntityInsertionAdapter<NekoSkinNecroData> __insertionAdapterOfNekoSkinNecroData;

  // Update statement matched by key; its fifth parameter repeats cringeId for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<NekoSkinNecroData> __updateAdapterOfNekoSkinNecroData;

  public CringeSkinsDatabaseClassCringeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // As the DAO declares (IGNORE), an insert with a stored cringeId is skipped and the stored row
    // is kept.
    this.__insertionAdapterOfNekoSkinNecroData = new EntityInsertionAdapter<NekoSkinNecroData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `NekoSkinNecroData` (`cringeId`,`cringeImage`,`cringeResource`,`cringeLike`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NekoSkinNecroData value) {
        // Parameter positions are 1-based and follow the column order in the INSERT text.
        stmt.bindLong(1, value.getCringeId());
        // bindString is never given null here; a null field is bound as SQL NULL instead.
        if (value.getCringeImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCringeImage());
        }
        if (value.getCringeResource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCringeResource());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // treat any nonzero value as true.
        stmt.bindLong(4, value.getCringeLike() ? 1L : 0L);
      }
    };
    this.__updateAdapterOfNekoSkinNecroData = new EntityDeletionOrUpdateAdapter<NekoSkinNecroData>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure undoes this statement and throws, so updateCringe
        // then skips setTransactionSuccessful.
        return "UPDATE OR ABORT `NekoSkinNecroData` SET `cringeId` = ?,`cringeImage` = ?,`cringeResource` = ?,`cringeLike` = ? WHERE `cringeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NekoSkinNecroData value) {
        stmt.bindLong(1, value.getCringeId());
        if (value.getCringeImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCringeImage());
        }
        if (value.getCringeResource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCringeResource());
        }
        stmt.bindLong(4, value.getCringeLike() ? 1L : 0L);
        // Position 5 feeds WHERE `cringeId` = ?; because it carries the same id as position 1, an
        // object whose id matches no stored row changes nothing.
        stmt.bindLong(5, value.getCringeId());
      }
    };
  }

  @Override
  public void insertSomeCringe(final NekoSkinNecroData nekoSkinNecroData) {
    // This is a blocking write: it refuses to run inside a suspending transaction, then wraps the
    // single insert in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNekoSkinNecroData.insert(nekoSkinNecroData);
      // Success is marked only if insert returned without throwing; endTransaction in the finally
      // block commits in that case and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCringe(final NekoSkinNecroData nekoSkinNecroData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of changed rows is dropped, so an unknown id passes silently as a no-op.
      __updateAdapterOfNekoSkinNecroData.handle(nekoSkinNecroData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NekoSkinNecroData>> getAllLive() {
    final String _sql = "select * from nekoskinnecrodata order by cringeImage";
    // No bind arguments are used; the statement comes from a shared pool and must be released once
    // it is no longer needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the named table; when a write through this database touches it, the
    // Callable runs again and the LiveData receives a fresh list. The false flag means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"nekoskinnecrodata"}, false, new Callable<List<NekoSkinNecroData>>() {
      @Override
      public List<NekoSkinNecroData> call() throws Exception {
        // This runs every time the LiveData recomputes, not once, so each run opens and closes its
        // own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; a missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfCringeId = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeId");
          final int _cursorIndexOfCringeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeImage");
          final int _cursorIndexOfCringeResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeResource");
          final int _cursorIndexOfCringeLike = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeLike");
          // Capacity is sized to the row count; an empty table yields an empty list, never null.
          final List<NekoSkinNecroData> _result = new ArrayList<NekoSkinNecroData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NekoSkinNecroData _item;
            final int _tmpCringeId;
            _tmpCringeId = _cursor.getInt(_cursorIndexOfCringeId);
            final String _tmpCringeImage;
            if (_cursor.isNull(_cursorIndexOfCringeImage)) {
              _tmpCringeImage = null;
            } else {
              _tmpCringeImage = _cursor.getString(_cursorIndexOfCringeImage);
            }
            final String _tmpCringeResource;
            if (_cursor.isNull(_cursorIndexOfCringeResource)) {
              _tmpCringeResource = null;
            } else {
              _tmpCringeResource = _cursor.getString(_cursorIndexOfCringeResource);
            }
            final boolean _tmpCringeLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCringeLike);
            // Any nonzero integer reads as true; for example, a stored 1 gives true and a stored 0
            // gives false.
            _tmpCringeLike = _tmp != 0;
            _item = new NekoSkinNecroData(_tmpCringeId,_tmpCringeImage,_tmpCringeResource,_tmpCringeLike);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or a read throws.
          _cursor.close();
        }
      }

      // The pooled statement is reused for every re-run, so it is released only when this Callable
      // is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<NekoSkinNecroData>> getFavLive() {
    // The mapping matches getAllLive, but only rows stored with cringeLike 1 are returned, which
    // is the value bind writes for true.
    final String _sql = "select * from nekoskinnecrodata where cringeLike==1 order by cringeImage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the table name is registered, so any change to the table re-runs this filtered query,
    // even when no liked row changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"nekoskinnecrodata"}, false, new Callable<List<NekoSkinNecroData>>() {
      @Override
      public List<NekoSkinNecroData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCringeId = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeId");
          final int _cursorIndexOfCringeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeImage");
          final int _cursorIndexOfCringeResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeResource");
          final int _cursorIndexOfCringeLike = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeLike");
          final List<NekoSkinNecroData> _result = new ArrayList<NekoSkinNecroData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NekoSkinNecroData _item;
            final int _tmpCringeId;
            _tmpCringeId = _cursor.getInt(_cursorIndexOfCringeId);
            final String _tmpCringeImage;
            if (_cursor.isNull(_cursorIndexOfCringeImage)) {
              _tmpCringeImage = null;
            } else {
              _tmpCringeImage = _cursor.getString(_cursorIndexOfCringeImage);
            }
            final String _tmpCringeResource;
            if (_cursor.isNull(_cursorIndexOfCringeResource)) {
              _tmpCringeResource = null;
            } else {
              _tmpCringeResource = _cursor.getString(_cursorIndexOfCringeResource);
            }
            final boolean _tmpCringeLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCringeLike);
            _tmpCringeLike = _tmp != 0;
            _item = new NekoSkinNecroData(_tmpCringeId,_tmpCringeImage,_tmpCringeResource,_tmpCringeLike);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NekoSkinNecroData> getAll() {
    final String _sql = "select * from nekoskinnecrodata order by cringeImage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a synchronous read; the list is a snapshot that later writes do not update.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCringeId = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeId");
      final int _cursorIndexOfCringeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeImage");
      final int _cursorIndexOfCringeResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeResource");
      final int _cursorIndexOfCringeLike = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeLike");
      final List<NekoSkinNecroData> _result = new ArrayList<NekoSkinNecroData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NekoSkinNecroData _item;
        final int _tmpCringeId;
        _tmpCringeId = _cursor.getInt(_cursorIndexOfCringeId);
        final String _tmpCringeImage;
        if (_cursor.isNull(_cursorIndexOfCringeImage)) {
          _tmpCringeImage = null;
        } else {
          _tmpCringeImage = _cursor.getString(_cursorIndexOfCringeImage);
        }
        final String _tmpCringeResource;
        if (_cursor.isNull(_cursorIndexOfCringeResource)) {
          _tmpCringeResource = null;
        } else {
          _tmpCringeResource = _cursor.getString(_cursorIndexOfCringeResource);
        }
        final boolean _tmpCringeLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCringeLike);
        _tmpCringeLike = _tmp != 0;
        _item = new NekoSkinNecroData(_tmpCringeId,_tmpCringeImage,_tmpCringeResource,_tmpCringeLike);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the LiveData variants, the statement goes back to the pool at once, because it
      // is used only once.
      _statement.release();
    }
  }

  @Override
  public List<NekoSkinNecroData> getAllLiked() {
    // Blocking counterpart of getFavLive, with the same filter and order.
    final String _sql = "select * from nekoskinnecrodata where cringeLike==1 order by cringeImage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCringeId = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeId");
      final int _cursorIndexOfCringeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeImage");
      final int _cursorIndexOfCringeResource = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeResource");
      final int _cursorIndexOfCringeLike = CursorUtil.getColumnIndexOrThrow(_cursor, "cringeLike");
      final List<NekoSkinNecroData> _result = new ArrayList<NekoSkinNecroData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NekoSkinNecroData _item;
        final int _tmpCringeId;
        _tmpCringeId = _cursor.getInt(_cursorIndexOfCringeId);
        final String _tmpCringeImage;
        if (_cursor.isNull(_cursorIndexOfCringeImage)) {
          _tmpCringeImage = null;
        } else {
          _tmpCringeImage = _cursor.getString(_cursorIndexOfCringeImage);
        }
        final String _tmpCringeResource;
        if (_cursor.isNull(_cursorIndexOfCringeResource)) {
          _tmpCringeResource = null;
        } else {
          _tmpCringeResource = _cursor.getString(_cursorIndexOfCringeResource);
        }
        final boolean _tmpCringeLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCringeLike);
        _tmpCringeLike = _tmp != 0;
        _item = new NekoSkinNecroData(_tmpCringeId,_tmpCringeImage,_tmpCringeResource,_tmpCringeLike);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the entity uses no type converters; the database's
  // getRequiredTypeConverters lists it under CringeDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
