/*
 * Builds the Room database that holds the single NekoSkinNecroData table. createOpenHelper
 * supplies the open callback that creates, drops, validates and opens the schema.
 * createInvalidationTracker names the table to observe, and cringeDao lazily creates one DAO bound
 * to this database. On open, the callback stores the SQLite database and starts the invalidation
 * tracker before user callbacks run; the DAO's LiveData queries rely on that tracker.
 * clearAllTables empties the table, then checkpoints and compacts the file.
 */
package sasuke.thunderou.skirt;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CringeSkinsDatabaseClass_Impl extends CringeSkinsDatabaseClass {
  // The field is volatile so that the unlocked first check in cringeDao sees a fully built DAO
  // published by another thread.
  private volatile CringeDao _cringeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper chooses between create, migrate and validate by comparing the hash stored in
    // room_master_table with the strings passed after this delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(33) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column definitions must match onValidateSchema exactly, or a later open fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NekoSkinNecroData` (`cringeId` INTEGER NOT NULL, `cringeImage` TEXT NOT NULL, `cringeResource` TEXT NOT NULL, `cringeLike` INTEGER NOT NULL, PRIMARY KEY(`cringeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string written here must equal the one passed to RoomOpenHelper below, so later
        // opens find the stored hash identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4487e04c63c7cc9f08c57b21fc4f8644')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped, and user callbacks are told about the destructive
        // migration afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `NekoSkinNecroData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters here: mDatabase must be set before the tracker is initialised on it, and
        // both must be ready before user onOpen callbacks can query.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNekoSkinNecroData = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the primary-key position: 1 for cringeId and 0 for columns
        // outside the key. All four columns are NOT NULL with no default.
        _columnsNekoSkinNecroData.put("cringeId", new TableInfo.Column("cringeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNekoSkinNecroData.put("cringeImage", new TableInfo.Column("cringeImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNekoSkinNecroData.put("cringeResource", new TableInfo.Column("cringeResource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNekoSkinNecroData.put("cringeLike", new TableInfo.Column("cringeLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNekoSkinNecroData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNekoSkinNecroData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNekoSkinNecroData = new TableInfo("NekoSkinNecroData", _columnsNekoSkinNecroData, _foreignKeysNekoSkinNecroData, _indicesNekoSkinNecroData);
        // Reads the table as it exists on disk; any difference in columns, types, nullability,
        // keys or indices fails the open, and both descriptions are put in the message.
        final TableInfo _existingNekoSkinNecroData = TableInfo.read(_db, "NekoSkinNecroData");
        if (! _infoNekoSkinNecroData.equals(_existingNekoSkinNecroData)) {
          return new RoomOpenHelper.ValidationResult(false, "NekoSkinNecroData(sasuke.thunderou.skirt.binding.NekoSkinNecroData).\n"
                  + " Expected:\n" + _infoNekoSkinNecroData + "\n"
                  + " Found:\n" + _existingNekoSkinNecroData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4487e04c63c7cc9f08c57b21fc4f8644", "e11c3ecd88ab9bf7db6e2b19b79a7e6d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, meaning no shadow tables and no views, so only the one table name is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NekoSkinNecroData");
  }

  @Override
  public void clearAllTables() {
    // This is blocking work and throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NekoSkinNecroData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pages into the main file. VACUUM,
      // which SQLite rejects inside a transaction, then shrinks the file; the check skips it while
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to the converter classes it needs; this one needs none.
    _typeConvertersMap.put(CringeDao.class, CringeSkinsDatabaseClassCringeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CringeDao cringeDao() {
    // This is double-checked locking: the fast path reads the volatile field without a lock, and
    // the synchronized re-check ensures only one DAO instance is ever created.
    if (_cringeDao != null) {
      return _cringeDao;
    } else {
      synchronized(this) {
        if(_cringeDao == null) {
          _cringeDao = new CringeSkinsDatabaseClassCringeDao_Impl(this);
        }
        return _cringeDao;
      }
    }
  }
}
