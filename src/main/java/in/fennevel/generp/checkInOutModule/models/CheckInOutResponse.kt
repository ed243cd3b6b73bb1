/*
 * Carries a check-in/out status with times, locations, penalties and an array of History entries.
 * Its equals, hashCode and toString are written to handle that array by content.
 */
package `in`.fennevel.generp.checkInOutModule.models

data class CheckInOutResponse(
    var error: Int = 0,
    var session_exists: Int = 0,
    var late_penalties: String,
    var intime: String,
    var inlocation: String,
    var outlocation: String,
    var outtime: String,
    var date: String,
    var att_status: Int = 0,
    var att_history: Array<History>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CheckInOutResponse

        // Equality rests only on att_history, compared element by element in order. The other
        // properties are ignored.
        if (!att_history.contentEquals(other.att_history)) return false

        return true
    }

    override fun hashCode(): Int {
        return att_history.contentHashCode()
    }

    override fun toString(): String {
        // contentToString prints each History entry rather than the array reference.
        return "CheckInOutResponse(error=$error, session_exists=$session_exists, late_penalties=$late_penalties, intime=$intime, inlocation=$inlocation, outlocation=$outlocation, outtime=$outtime, date=$date, att_status=$att_status, att_history=${att_history.contentToString()})"
    }

}
