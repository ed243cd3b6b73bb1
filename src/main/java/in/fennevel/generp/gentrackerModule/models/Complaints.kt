/*
 * Holds one complaint's five text fields, each shown in a history row.
 */
package `in`.fennevel.generp.gentrackerModule.models

data class Complaints(
    var comp_id: String,
    var comp_type: String,
    var comp_status: String,
    var comp_regdate: String,
    var tech_name: String,
) {

}
