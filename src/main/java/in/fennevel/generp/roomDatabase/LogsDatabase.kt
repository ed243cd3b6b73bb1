/*
 * Holds the one Room database behind LogsTable and hands out its DAO. getInstance builds it on the
 * first call and returns the same object afterwards.
 */
package `in`.fennevel.generp.roomDatabase

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [Logs::class], version = 4)
abstract class LogsDatabase : RoomDatabase() {

    abstract fun logsDao(): LogsDao

    companion object {
        private var instance: LogsDatabase? = null

        @Synchronized
        fun getInstance(ctx: Context): LogsDatabase {
            if (instance == null) {
                synchronized(this) {
                    // applicationContext stops the database from holding on to an Activity. Under
                    // fallbackToDestructiveMigration, opening over a schema version with no
                    // matching migration drops and recreates the tables, and stored logs are lost.
                    instance = Room.databaseBuilder(
                        ctx.applicationContext, LogsDatabase::class.java,
                        "LogsDatabase"
                    ).fallbackToDestructiveMigration().addCallback(roomCallback).build()

                }
            }
            return instance!!
        }
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //Not needed here
            }
        }
        /**
         * onCreate runs only when the database file is first created, not on each open.
         */
        private val roomCallback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                Log.d("TAG", "Devon: DatabaseCreated")
            }
        }
    }
}
