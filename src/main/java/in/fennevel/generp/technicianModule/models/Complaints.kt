/*
 * Holds one record of text fields as a Kotlin data class, with no behaviour beyond the members the
 * compiler generates.
 */
package `in`.fennevel.generp.technicianModule.models

/**
 * All 27 properties are mutable non-null Strings with no defaults, so every construction supplies
 * each value; equals and hashCode use all of them, so changing a field changes hashCode.
 */
data class Complaints(
    var complaint_id: String,
    var company_name: String,
    var product_name: String,
    var complaint_category: String,
    var comp_reg_datetime: String,
    var address: String,
    var loc: String,
    var mobile_no: String,
    var generator_id: String,
    var acc_name: String,
    var comp_id: String,
    var comp_type: String,
    var comp_status: String,
    var comp_regdate: String,
    var tech_name: String,
    var id: String,
    var emp_id: String,
    var in_time: String,
    var out_time: String,
    var feedback: String,
    var type: String,
    var date: String,
    var fsr_no: String,
    var fsr_ext: String,
    var running_hrs: String,
    var time: String,
    var ename: String,
)
