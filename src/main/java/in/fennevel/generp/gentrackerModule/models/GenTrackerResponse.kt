/*
 * Carries a tracker result: error and session flags, a message, generator details as strings, and
 * that generator's complaints. Every field except list has a default, so list must be supplied
 * when constructing one.
 */
package `in`.fennevel.generp.gentrackerModule.models

data class GenTrackerResponse(
    var error: Int = 0,
    var session_exists: Int = 0,
    var message: String = "",
    var gen_id: String = "",
    var aname: String = "",
    var emodel: String = "",
    var spname: String = "",
    var mob1: String = "",
    var mob2: String = "",
    var mail: String = "",
    var cname: String = "",
    var engine_no: String = "",
    var date_of_engine_sale: String = "",
    var alt_no: String = "",
    var btry_no: String = "",
    var dg_set_no: String = "",
    var state: String = "",
    var district: String = "",
    var address: String = "",
    var disp_date: String = "",
    var cmsng_date: String = "",
    var status: String = "",
    var next_service: String = "",
    var list: Array<Complaints>
) {
    // Equality and hash are based on the complaints list only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GenTrackerResponse

        // contentEquals compares the arrays element by element with Complaints.equals, not by
        // array reference.
        if (!list.contentEquals(other.list)) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode agrees with contentEquals, so two responses whose complaints are equal
        // hash alike even when their other fields differ.
        return list.contentHashCode()
    }
}
