/*
 * Room entity for one log row in LogsTable. It holds the time, employee and session ids, type,
 * message, device text, upload flag and app version.
 */
package `in`.fennevel.generp.roomDatabase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to null, so Room assigns the next autoincrement key on insert. is_server_uploaded is
 * text: "0" when the row is written, "1" once the row is marked uploaded.
 */
@Entity(tableName = "LogsTable")
data class Logs(val datetime: String,
                val emp_id: String?,
                val session_id: String?,
                val type: String,
                val message: String,
                @ColumnInfo(name = "device_details")
                val device_details: String,
                val is_server_uploaded: String,
                val version_code: String,
                val version_name: String,
                @PrimaryKey(autoGenerate = true)
                val id: Int? = null
                )
