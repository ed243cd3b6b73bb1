/*
 * Holds one day's check-in and check-out times, all as strings.
 */
package `in`.fennevel.generp.checkInOutModule.models

data class History(
    var date: String,
    var check_in_time: String,
    var check_out_time: String,
)
