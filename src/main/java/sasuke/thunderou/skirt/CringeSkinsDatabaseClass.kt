/*
 * Room database holding one table of NekoSkinNecroData rows, reached through a single lazily built
 * instance and the nested CringeDao. getDatabase builds the instance once under a lock and caches
 * it in a volatile field, so later calls return it without locking. The DAO inserts rows, updates
 * them by primary key, and reads them either as LiveData that refreshes on table changes or as
 * plain lists.
 */
package sasuke.thunderou.skirt

import android.content.Context
import android.database.Cursor
import android.os.CancellationSignal
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Database
import androidx.room.DatabaseConfiguration
import androidx.room.Insert
import androidx.room.InvalidationTracker
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Executor

import sasuke.thunderou.skirt.binding.NekoSkinNecroData

/**
 * exportSchema = false means Room writes no schema file for version 1. Every DAO query reads table
 * cringeaifutapedia, so that name must match the entity's table name.
 */
@Database(entities = [NekoSkinNecroData::class], version = 1, exportSchema = false)
abstract class CringeSkinsDatabaseClass : RoomDatabase() {
    companion object {
        /**
         * Volatile makes an instance assigned under the lock visible to threads that read the
         * field without taking the lock.
         */
        @Volatile
        private var cringeSkinsInstanceOfObjectClass: CringeSkinsDatabaseClass? = null

        /**
         * The builder gets the application context, so the cached singleton never holds on to a
         * shorter-lived context. The database file is named "cringe".
         */
        fun getDatabase(context: Context): CringeSkinsDatabaseClass {
            // The field is read once into a local, so calls after the first skip the lock
            // entirely.
            var instance = cringeSkinsInstanceOfObjectClass

            if (instance == null) {
                synchronized(this) {
                    // allowMainThreadQueries lets the plain List queries, insert and update run on
                    // the main thread without Room throwing IllegalStateException. The field is read
                    // again under the lock, so a thread that waited here takes the instance built
                    // meanwhile.
                    instance = cringeSkinsInstanceOfObjectClass ?: Room.databaseBuilder(
                        context.applicationContext,
                        CringeSkinsDatabaseClass::class.java, "cringe"
                    )
                        .allowMainThreadQueries()
                        .addCallback(roomCallback)
                        .build()
                    cringeSkinsInstanceOfObjectClass = instance
                }
            }

            // instance is non-null on both paths, read from the field or just assigned under the lock.
            return instance!!
        }

        /**
         * Each callback only logs under the tag ROOM_LOGS: onCreate when the file is first
         * created, onOpen on each open, and onDestructiveMigration when tables are dropped and
         * rebuilt.
         */
        val roomCallback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                Log.d("ROOM_LOGS", "<---ROOM CALLBACK ONCREATE()--->")
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                Log.d("ROOM_LOGS", "<---ROOM CALLBACK ONOPEN()--->")
            }

            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                super.onDestructiveMigration(db)
                Log.d("ROOM_LOGS", "<---ROOM CALLBACK ONDESTRUCTIVEMIGRATION()--->")
            }
        }
    }

    /**
     * This override and the others in the class down to getInvalidationTracker only call the
     * RoomDatabase version, so behaviour stays that of the base class.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun <T> getTypeConverter(klass: Class<T>): T? {
        return super.getTypeConverter(klass)
    }

    // The Room-generated implementation provides the actual open helper.
    override fun createOpenHelper(config: DatabaseConfiguration?): SupportSQLiteOpenHelper {
        TODO("Not yet implemented")
    }

    override fun isOpen(): Boolean {
        return super.isOpen()
    }

    override fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor {
        return super.query(query, signal)
    }

    override fun compileStatement(sql: String): SupportSQLiteStatement {
        return super.compileStatement(sql)
    }

    override fun beginTransaction() {
        super.beginTransaction()
    }

    override fun endTransaction() {
        super.endTransaction()
    }

    override fun getQueryExecutor(): Executor {
        return super.getQueryExecutor()
    }

    override fun runInTransaction(body: Runnable) {
        super.runInTransaction(body)
    }

    override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        super.internalInitInvalidationTracker(db)
    }

    override fun getInvalidationTracker(): InvalidationTracker {
        return super.getInvalidationTracker()
    }

    abstract fun cringeDao(): CringeDao

    @Dao
    interface CringeDao {
        /**
         * With IGNORE, a row whose key already exists is skipped without error and the stored row
         * is kept, so changing an existing row goes through updateCringe.
         */
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        fun insertSomeCringe(
            pic: NekoSkinNecroData
        )


        @Query(
            "SELECT * " +
                    "FROM " +
                    "cringeaifutapedia " +

                    "ORDER BY creationDateMs DESC "
        )
        /**
         * Room's invalidation tracker re-runs the query and emits a new list after any write to
         * the table. Newest creationDateMs comes first.
         */
        fun getAllLive(): LiveData<List<NekoSkinNecroData>>


    @Query(
        "SELECT * " +
                "FROM " +
                "cringeaifutapedia " +
                "WHERE " +
                "liked " +
                "IS 1 " +
                "ORDER BY creationDateMs DESC "
    )
    /**
     * Room stores a Boolean as an integer, so IS 1 keeps only true values and drops 0 and null.
     */
    fun getFavLive(): LiveData<List<NekoSkinNecroData>>



        @Query(
            "SELECT * " +
                    "FROM " +
                    "cringeaifutapedia " +

                    "ORDER BY creationDateMs DESC "
        )
        /**
         * Runs synchronously on the calling thread, which allowMainThreadQueries permits even on
         * the main thread.
         */
        fun getAll(): List<NekoSkinNecroData>

        /**
         * Unlike getFavLive, this query has no ORDER BY, so row order is left to SQLite.
         */
        @Query("SELECT * FROM cringeaifutapedia WHERE liked IS 1")
        fun getAllLiked (): List<NekoSkinNecroData>

        /**
         * Matches the row by primary key and changes nothing if no row matches. REPLACE settles
         * any constraint conflict by replacing the clashing row.
         */
        @Update(onConflict = OnConflictStrategy.REPLACE)
        fun updateCringe(cringe: NekoSkinNecroData)

    }
}
