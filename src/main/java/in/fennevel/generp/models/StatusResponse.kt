/*
 * Holds a status reply: the error and session flags, the employee's id, session id, name and
 * picture, and an attendance status code with its message.
 */
package `in`.fennevel.generp.models

data class StatusResponse(
    var error: Int = 0,
    var session_exists: Int = 0,
    var message: String = "",
    var emp_id: String = "",
    var session_id: String = "",
    var emp_name: String = "",
    var profile_pic: String = "",
    var att_status: Int = 0,
    var att_status_msg: String = ""
)
