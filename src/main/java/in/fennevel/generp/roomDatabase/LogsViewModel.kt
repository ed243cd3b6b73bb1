/*
 * Lifecycle-aware front for the log repository, taken by ServerLogger. Every method forwards to
 * LogsRepository unchanged.
 */
package `in`.fennevel.generp.roomDatabase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class LogsViewModel(app: Application) : AndroidViewModel(app) {

    private val repository: LogsRepository = LogsRepository(app)
    /**
     * This is the repository's own LiveData, so observers see every table change.
     */
    val allLogs: LiveData<List<Logs>> = repository.allLogs


    fun insert(data: Logs) {
        repository.insert(data)
    }
    fun update(id: Int) {
            repository.update(id)
    }

    fun delete(data: Logs) {
        repository.delete(data)
    }

    fun deleteAllLogs() {
        repository.deleteAllLogs()
    }

}
