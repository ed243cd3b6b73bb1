/*
 * Holds the profile reply, with error and session_exists flags beside the employee's details;
 * every field has a default, so Kotlin also gives the class a no-argument constructor.
 */
package `in`.fennevel.generp.models

data class ProfileResponse(
    var error: Int = 0,
    var session_exists: Int = 0,
    var message: String = "",
    var profile_pic: String = "",
    var emp_name: String = "",
    var email_id: String = "",
    var company: String = "",
    var branch_name: String = "",
    var designation: String = "",
    var emp_id: String = "",
    var mobile_no: String = ""
)
