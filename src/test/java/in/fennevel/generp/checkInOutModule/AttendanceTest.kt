/*
 * Drives the attendance screens under Robolectric against the stub ERP server. Each test signs a
 * seed user in through TestErp.reset and opens a screen with buildActivity().setup(). It then
 * pumps the main looper with TestErp.await until the network answer has been applied, and only
 * then asserts on the view bindings. Saved results are also checked by asking the stub directly
 * (getDateWiseData, server.attendance()), so the UI is not the only evidence. Checks on started
 * activities and services read Robolectric's queues, so each check uses up one queued entry.
 */
package `in`.fennevel.generp.checkInOutModule

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.TestErp
import `in`.fennevel.generp.checkInOutModule.activities.AttendanceActivity
import `in`.fennevel.generp.checkInOutModule.activities.CalenderActivity
import `in`.fennevel.generp.checkInOutModule.activities.CheckInActivity
import `in`.fennevel.generp.checkInOutModule.activities.CheckOutActivity
import `in`.fennevel.generp.checkInOutModule.adapters.CalendarAdapter
import `in`.fennevel.generp.checkInOutModule.models.CalendarResponse
import `in`.fennevel.generp.databinding.ActivityAttendanceBinding
import `in`.fennevel.generp.databinding.ActivityCalenderBinding
import `in`.fennevel.generp.databinding.ActivityCheckInBinding
import `in`.fennevel.generp.databinding.ActivityCheckOutBinding
import `in`.fennevel.generp.databinding.AdapterAttendanceBinding
import `in`.fennevel.generp.services.LocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AttendanceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Seeded history is asserted relative to this date: yesterday's full day and the days two and
     * three back.
     */
    private val today = LocalDate.now()

    /**
     * Every test starts from fresh seed data with the first seed user signed in, who has not yet
     * checked in today.
     */
    @Before
    fun setUp() = TestErp.reset("ravi@fennevel.in")

    /**
     * Returns the root of the content frame, which generated bindings' bind() expects. setup()
     * runs the lifecycle through resume, so the screen's first request is already sent.
     */
    private fun open(screen: Class<out Activity>): View =
        Robolectric.buildActivity(screen).setup().get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /**
     * Both conditions must hold: the hidden overlay alone or an attached adapter alone could come
     * before the answer is fully applied.
     */
    private fun attendance() = ActivityAttendanceBinding.bind(open(AttendanceActivity::class.java)).also { b ->
        TestErp.await { b.progressBarLay.progressBarLayout.visibility == View.GONE && b.recyclerView.adapter != null }
    }

    /**
     * Reads the first (newest) row as date, check-in and check-out text. A day with no check-out
     * yields "" in the last slot.
     */
    private fun row(b: ActivityAttendanceBinding) = AdapterAttendanceBinding.bind(b.recyclerView.getChildAt(0))
        .run { listOf(date, checkInTime, checkOutTime).map { it.text.toString() } }

    /**
     * Pops the next queued start, so calls must follow the clicks in the same order.
     */
    private fun started() = shadowOf(app).nextStartedActivity.component!!.className

    private fun day(date: LocalDate = today) = TestErp.prefs().run {
        // Reads one date's record straight from the stub using the stored session, to confirm what
        // was actually saved.
        TestErp.api.getDateWiseData(getValueString("userId")!!, getValueString("sessionId")!!, date.toString()).execute().body()!!
    }

    private fun locate() {
        // Grants fine location and plants a last-known GPS fix. The stub records this position as
        // "lat,lng", e.g. "13.0827,80.2707".
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.0827; longitude = 80.2707 })
    }

    @Test
    fun attendanceShowsHistoryAndTheButtonForTodaysStatus() {
        val ravi = attendance()
        assertEquals("Not Checked In", ravi.txtAttendance.text.toString())
        // Three seeded history rows; the newest is yesterday, from 09:05 to 17:58.
        assertEquals(3, ravi.recyclerView.adapter!!.itemCount)
        assertEquals(listOf(today.minusDays(1).toString(), "09:05", "17:58"), row(ravi))
        assertEquals("Check In", ravi.checkInOut.text.toString())
        ravi.checkInOut.performClick()
        assertEquals(CheckInActivity::class.java.name, started())
        ravi.viewHistory.performClick()
        assertEquals(CalenderActivity::class.java.name, started())

        // The second seed user is already checked in at 09:02 today, so the label and the button
        // switch to the check-out path.
        TestErp.reset("priya@fennevel.in")
        val priya = attendance()
        assertEquals("Checked In at 09:02", priya.txtAttendance.text.toString())
        assertEquals("Check Out", priya.checkInOut.text.toString())
        priya.checkInOut.performClick()
        assertEquals(CheckOutActivity::class.java.name, started())
    }

    @Test
    fun checkInSendsLocationAndPositionAndCheckOutReversesIt() {
        // Without the permission and fix, the punch would stop at the permission request (see the
        // next test).
        locate()
        val checkIn = ActivityCheckInBinding.bind(open(CheckInActivity::class.java))
        checkIn.edtLocation.setText("Site - Adyar")
        checkIn.punchIn.performClick()
        // The screen finishing is the sign that the server accepted the punch.
        TestErp.await { (checkIn.root.context as Activity).isFinishing }
        val checkedIn = day()
        // att_status 1 is expected after check-in and 2 after check-out.
        assertEquals(listOf(1, "Site - Adyar"), listOf(checkedIn.att_status, checkedIn.inlocation))
        assertTrue(TestErp.server.attendance().any { it["inposit"] == "13.0827,80.2707" })
        assertEquals("Checked In at ${checkedIn.intime}", ShadowToast.getTextOfLatestToast())
        // A check-in also caches attStatus 1 and starts the tracking service; a check-out sets it
        // back to 0 and stops the service.
        assertEquals(1, TestErp.prefs().getValueInt("attStatus"))
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val list = attendance()
        // Today's row now leads the list, with the in-time and an empty out-time.
        assertEquals(listOf(today.toString(), checkedIn.intime, ""), row(list))
        assertEquals("Check Out", list.checkInOut.text.toString())

        val checkOut = ActivityCheckOutBinding.bind(open(CheckOutActivity::class.java))
        checkOut.edtLocation.setText("Chennai Office")
        checkOut.punchOut.performClick()
        TestErp.await { (checkOut.root.context as Activity).isFinishing }
        val checkedOut = day()
        assertEquals(listOf(2, "Chennai Office"), listOf(checkedOut.att_status, checkedOut.outlocation))
        assertEquals(0, TestErp.prefs().getValueInt("attStatus"))
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        val after = attendance()
        assertEquals("Checked Out at ${checkedOut.outtime}", after.txtAttendance.text.toString())
        // Once the user has checked out, the button is hidden.
        assertEquals(View.GONE, after.checkInOut.visibility)
    }

    @Test
    fun checkInRefusesAnEmptyLocationAMissingPermissionAndTheServersNo() {
        val view = open(CheckInActivity::class.java)
        val screen = view.context as Activity
        val checkIn = ActivityCheckInBinding.bind(view)
        // With an empty field, the error is set inline and no request or toast follows.
        checkIn.punchIn.performClick()
        assertEquals("Enter Location", checkIn.edtLocation.error)
        checkIn.edtLocation.setText("Office")
        // With text present but no permission, the screen asks for fine location instead of
        // punching.
        checkIn.punchIn.performClick()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        assertEquals(0, ShadowToast.shownToastCount())

        // The open screen now punches under the second user's session. The stub answers with the
        // existing 09:02 check-in, and the screen shows it in a toast but stays open. The stored
        // location keeps its seeded value rather than "Office".
        TestErp.reset("priya@fennevel.in")
        locate()
        checkIn.punchIn.performClick()
        TestErp.await { ShadowToast.shownToastCount() == 1 }
        assertEquals("Checked In at 09:02", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertEquals(listOf("Coimbatore Office", 1), listOf(day().inlocation, TestErp.prefs().getValueInt("attStatus")))

        // reset() without an email clears the session, so the punch is refused as expired and the
        // screen hands over to login.
        TestErp.reset()
        checkIn.punchIn.performClick()
        TestErp.await { screen.isFinishing }
        assertEquals(app.getString(R.string.session_exp), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, started())
    }

    @Test
    fun calendarBuildsTheMonthMovesAndShowsADaysPunches() {
        val b = ActivityCalenderBinding.bind(open(CalenderActivity::class.java))
        // The calendar first shows today's punches, so today's date in the label means the first
        // load is done.
        TestErp.await { b.punchDate.text.toString() == today.toString() }
        // Read through lambdas because the adapter changes when the month changes.
        val adapter = { b.calendarRecyclerView.adapter as CalendarAdapter }
        val grid = { adapter().datalist.map { it.caldate } }
        fun expect(month: YearMonth) {
            assertEquals(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)), b.monthName.text.toString())
            // The grid starts on Sunday. dayOfWeek.value % 7 turns Monday..Saturday (1..6) into
            // 1..6 and Sunday (7) into 0 leading blanks. So a month starting on Wednesday gets 3
            // blanks, and trailing blanks fill the last week to a multiple of 7.
            val days = List(month.atDay(1).dayOfWeek.value % 7) { "" } + (1..month.lengthOfMonth()).map { month.atDay(it).toString() }
            assertEquals(days + List(grid().size - days.size) { "" }, grid())
            assertTrue(grid().size % 7 == 0 && grid().size - days.size < 7)
        }
        val shown = YearMonth.now()
        expect(shown)
        // Only seeded present days inside the current month count, and "g" marks them. On the 2nd,
        // for example, only the 1st qualifies, so the count is 1.
        val present = (1L..3).map { today.minusDays(it) }.filter { YearMonth.from(it) == shown }.map { it.toString() }
        assertEquals(present.sorted(), adapter().datalist.filter { it.calcolor == "g" }.map { it.caldate })
        assertEquals("Present Days : ${present.size}", b.presentDays.text.toString())
        b.btnPrevious.performClick()
        expect(shown.minusMonths(1))

        val yesterday = today.minusDays(1)
        // After stepping back one month, the test moves forward again only if yesterday is in the
        // current month. If today is the 1st, the previous month already holds yesterday.
        if (YearMonth.from(yesterday) == shown) b.btnNext.performClick()
        TestErp.await { b.progressBarLay.progressBarLayout.visibility == View.GONE }
        b.calendarRecyclerView.findViewHolderForAdapterPosition(grid().indexOf(yesterday.toString()))!!
            .itemView.findViewById<View>(R.id.calendarDate)!!.performClick()
        TestErp.await { b.punchDate.text.toString() == yesterday.toString() }
        // The expected penalty is 1 only when the day two back shares yesterday's month. On the
        // 2nd, two days back falls in the previous month, so the expected value is 0.
        val late = if (YearMonth.from(today.minusDays(2)) == YearMonth.from(yesterday)) 1 else 0
        assertEquals(listOf("Punch In : 09:05", "In Location : Chennai Office", "Punch Out : 17:58",
            "Out Location : Site - Guindy", "Late Penalties : $late"),
            listOf(b.punchInTime, b.punchInLocation, b.punchOutTime, b.punchOutLocation, b.latePenalities).map { it.text.toString() })

        // a late-penalty count shows unless it is zero
        for ((late, shown) in listOf("10" to View.VISIBLE, "0" to View.GONE)) adapter().run {
            // Swaps in a one-entry list and binds a fresh holder directly. This checks the
            // visibility rule without a server round trip.
            datalist = listOf(CalendarResponse("", yesterday.toString(), late, "g"))
            val holder = onCreateViewHolder(b.calendarRecyclerView, 0).also { onBindViewHolder(it, 0) }
            assertEquals(shown, holder.penalitiesCount.visibility)
        }

        // The info button opens a legend dialog that its close view dismisses.
        b.info.performClick()
        val legend = ShadowDialog.getLatestDialog()
        assertTrue(legend.isShowing)
        legend.findViewById<View>(R.id.close)!!.performClick()
        assertFalse(legend.isShowing)
    }
}
