/*
 * Wraps LogsDao for the view model. The read passes straight through as LiveData, and each write
 * is wrapped in subscribeOnBackground.
 */
package `in`.fennevel.generp.roomDatabase

import android.app.Application
import androidx.lifecycle.LiveData
import `in`.fennevel.generp.helpers.subscribeOnBackground

class LogsRepository(application: Application) {

    private val database: LogsDatabase = LogsDatabase.getInstance(application)


    private var logsDao: LogsDao = database.logsDao()
    /**
     * Room runs this query off the main thread and emits the list again whenever LogsTable
     * changes.
     */
    val allLogs: LiveData<List<Logs>> = logsDao.getAllLogs()


    /**
     * Room rejects queries on the main thread by default, which is why the call sits inside the
     * wrapper.
     */
    fun insert(data: Logs) {
        subscribeOnBackground {
            logsDao.insert(data)
        }
    }
    fun update(id: Int) {
        subscribeOnBackground {
            logsDao.update(id)
        }
    }

    fun delete(data: Logs) {
        subscribeOnBackground {
            logsDao.delete(data)
        }
    }
    fun deleteAllLogs() {
        subscribeOnBackground {
            logsDao.deleteAllLogs()
        }
    }

}
