/*
 * Room queries over LogsTable: insert, mark one row uploaded, delete one or all rows, and observe
 * every row.
 */
package `in`.fennevel.generp.roomDatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LogsDao {
    /**
     * With a null id each insert makes a new row, so REPLACE only takes effect when an existing id
     * is passed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: Logs)
    @Query("update LogsTable set is_server_uploaded='1' where id=:id ")
    fun update(id: Int)
    @Delete
    fun delete(data: Logs)
     @Query("DELETE FROM LogsTable ")
    fun deleteAllLogs()
    @Query("SELECT * FROM LogsTable order by id desc")
    fun getAllLogs(): LiveData<List<Logs>>
}
