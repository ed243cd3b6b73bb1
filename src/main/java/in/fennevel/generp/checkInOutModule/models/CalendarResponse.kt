/*
 * Holds one calendar cell's strings. dummyString is always set, while dayname stays null and the
 * other three are set only by the four-argument constructor.
 */
package `in`.fennevel.generp.checkInOutModule.models

class CalendarResponse {
     var dayname: String?= null
    var dummyString: String
    var caldate: String?= null
    var callate: String?= null
    var calcolor: String?= null

    constructor(dummyString: String) {
        this.dummyString = dummyString
    }

    /**
     * Delegates to the one-argument constructor first, then fills the three nullable fields.
     */
    constructor(
        dummyString: String,
        caldate: String?,
        callate: String?,
        calcolor: String?
    ) : this(dummyString) {
        this.caldate = caldate
        this.callate = callate
        this.calcolor = calcolor
    }
}
