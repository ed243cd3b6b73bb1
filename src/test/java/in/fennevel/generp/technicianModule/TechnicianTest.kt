/*
 * Robolectric tests of the technician screens, run against the ERP server that TestErp provides.
 * Before each test, TestErp.reset logs in one account. Each test then builds an activity, follows
 * the intents it starts through shadowOf(...).nextStartedActivity, and checks texts, list sizes,
 * toasts and dialogs. The helpers open an activity from a started intent and force a RecyclerView
 * layout so that rows exist. The map test gives GoogleMap a reflection proxy in place of its
 * delegate, so the markers added and the marker clicks can be recorded and replayed.
 */
package `in`.fennevel.generp.technicianModule

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.MarkerOptions
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.TestErp
import `in`.fennevel.generp.technicianModule.activities.MonthVisits
import `in`.fennevel.generp.technicianModule.activities.NearByGenerators
import `in`.fennevel.generp.technicianModule.activities.PendingComplaints
import `in`.fennevel.generp.technicianModule.activities.TodayVisits
import `in`.fennevel.generp.technicianModule.activities.ViewVisitDetails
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
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TechnicianTest {
    /**
     * Getters rather than stored values, so they re-read the preferences on each use and follow
     * whichever account the latest reset logged in.
     */
    private val emp get() = TestErp.prefs().getValueString("userId")!!
    private val sid get() = TestErp.prefs().getValueString("sessionId")!!

    @Before
    fun login() = TestErp.reset("ravi@fennevel.in")

    /**
     * Builds the activity class named in the intent's component and passes the intent along, so
     * its extras reach the activity; setup() runs it through to resumed. An intent without an
     * explicit component fails at the !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()

    /**
     * Returns the list only once an adapter is attached, so the itemCount checks never read a null
     * adapter.
     */
    private fun Activity.list(id: Int) = requireViewById<RecyclerView>(id).also { rv -> TestErp.await { rv.adapter != null } }

    /**
     * Robolectric does not lay views out on its own. Measuring, then laying out into a 1080 by
     * 5000 pixel box, makes the RecyclerView bind holders for the rows that fit. A row outside
     * that box has no holder, so the !! fails.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0)
        layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun dashboardListsVisitDetailsAndFollowUps() {
        // The seed dates are set as days before today, so the month's visit count depends on the
        // run date; it is read from the API instead of being fixed.
        val month = TestErp.api.getMonthVisitsList(emp, sid).execute().body()!!.list.size
        val dash = Robolectric.buildActivity(TechnicianDashboard::class.java).setup().get()
        // Waiting on one counter first ensures the dashboard data has arrived before the other
        // counters are read; each counter is its number and label joined by newlines.
        TestErp.await { dash.text(R.id.pendingCount) == "3\nPending\nComplaints" }
        assertEquals("2\nToday Visits", dash.text(R.id.todayCount))
        assertEquals("$month\nMonth Visits", dash.text(R.id.monthCount))
        // Maps each tile to its list view and expected size; mapOf keeps insertion order, so
        // lists[1] below is the Today Visits list.
        val counts = mapOf(R.id.pendingLay to (R.id.pendingRecyclerView to 3), R.id.todayLay to (R.id.todayVisitsRecyclerView to 2),
            R.id.monthLay to (R.id.monthVisitsRecyclerView to month))
        val lists = counts.map { (tile, list) ->
            dash.click(tile)
            open<Activity>(shadowOf(dash).nextStartedActivity).list(list.first).also { assertEquals(list.second, it.adapter!!.itemCount) }
        }
        // today's newest visit is complaint 5003's one follow-up
        lists[1].row(0).performClick()
        // The row's context is the TodayVisits activity, and the click started the details screen
        // from it.
        val details = open<Activity>(shadowOf(lists[1].context as Activity).nextStartedActivity)
        TestErp.await { details.text(R.id.complaintId) == "5003" }
        assertEquals("a3f9c1d2e4b5", details.text(R.id.genId))
        details.click(R.id.viewFollowup)
        val followUps = open<Activity>(shadowOf(details).nextStartedActivity).list(R.id.followUpRecyclerView)
        assertEquals(1, followUps.adapter!!.itemCount)
    }

    @Test
    fun emptyListsShowNoDataAndExpiredSessionLogsOut() {
        // This account has no complaints or visits, so each list screen should show its noData
        // view.
        TestErp.reset("priya@fennevel.in")
        for (screen in listOf(PendingComplaints::class.java, TodayVisits::class.java, MonthVisits::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            TestErp.await { activity.requireViewById<View>(R.id.noData).visibility == View.VISIBLE }
        }
        // The server keeps no session under "expired", so it answers "Session expired" with
        // session_exists 0, and the screen is expected to finish and open LoginActivity.
        TestErp.prefs().save("sessionId", "expired")
        val activity = Robolectric.buildActivity(PendingComplaints::class.java).setup().get()
        TestErp.await { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun unreachableServerHidesTheProgressAndSaysSo() = TestErp.unreachable {
        for (screen in listOf(TechnicianDashboard::class.java, ViewVisitDetails::class.java)) {
            // Both screens get the complaintId extra because they share this loop.
            val activity = open<Activity>(Intent(RuntimeEnvironment.getApplication(), screen).putExtra("complaintId", "5003"))
            TestErp.await { activity.requireViewById<View>(R.id.progressBarLay).visibility == View.GONE }
            assertEquals(activity.getString(R.string.server_error), ShadowToast.getTextOfLatestToast())
        }
    }

    /** A GoogleMap over a proxy delegate: the markers it was given by title, and a marker click. */
    private class FakeMap {
        /**
         * Insertion order is kept, so marker titles can be compared in the order addMarker was
         * called.
         */
        val markers = LinkedHashMap<String, Any>()
        /**
         * Set when the activity registers its marker click listener; calling it runs that listener
         * with the given marker.
         */
        lateinit var click: (Any) -> Any?
        val map = GoogleMap(proxy(IGoogleMapDelegate::class.java) { m, a ->
            if (m.name == "clear") markers.clear()
            // The listener argument's interface declares exactly one method; invoking it on a
            // marker proxy plays back a tap.
            if (m.name == "setOnMarkerClickListener") click = { m.parameterTypes[0].declaredMethods.single().invoke(a[0], it) }
            // Each addMarker gives a fresh marker proxy, stored under its MarkerOptions title;
            // every other delegate call answers null.
            if (m.name == "addMarker") marker(m.returnType).also { markers[(a[0] as MarkerOptions).title!!] = it } else null
        } as IGoogleMapDelegate)

        /**
         * A call with a single IObjectWrapper argument stores it, and any call returning
         * IObjectWrapper hands it back, so a tag set on a Marker can be read back.
         */
        private fun marker(type: Class<*>): Any {
            var tag: Any? = null
            return proxy(type) { m, a ->
                if (a.singleOrNull() is IObjectWrapper) tag = a[0]
                if (m.returnType == IObjectWrapper::class.java) tag else null
            }
        }

        /**
         * Proxy passes null arguments for methods that take none; the empty array lets
         * singleOrNull run.
         */
        private fun proxy(type: Class<*>, answer: (Method, Array<Any?>) -> Any?) =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a -> answer(m, a ?: arrayOf()) }
    }

    @Test
    fun nearbyGeneratorsWithinRadiusOnTheMap() {
        val app = RuntimeEnvironment.getApplication()
        // The simulated fix is the centre against which the server measures each generator's
        // distance.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.0827; longitude = 80.2707 })
        val dash = Robolectric.buildActivity(TechnicianDashboard::class.java).setup().get()
        dash.click(R.id.nearbyLay)
        val activity = open<NearByGenerators>(shadowOf(dash).nextStartedActivity)
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Granting the permission and then calling onRequestPermissionsResult by hand plays back a
        // user who accepts the request.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(1, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The generators must be loaded before onMapReady, so that markers are added for them.
        TestErp.await { activity.generators.isNotEmpty() }
        val fake = FakeMap()
        activity.onMapReady(fake.map)
        // The server sorts nearby generators nearest first, which fixes this order.
        assertEquals(listOf("Sri Balaji Textiles", "Hotel Marina Residency"), fake.markers.keys.toList())
        fake.click(fake.markers["Hotel Marina Residency"]!!)
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("NearByGenerators", "2002", "13.0832,80.2712"),
            listOf("actName", "generatorId", "location").map { details.getStringExtra(it) })
        val generator = open<Activity>(details)
        TestErp.await { generator.text(R.id.companyName) == "Hotel Marina Residency" }

        // Hotel Marina Residency sits 0.0005° north and east of the fix: about 55.6 m north and
        // 55.6 × cos 13.08° ≈ 54.2 m east, so roughly 77.6 m away. A 50 m radius therefore leaves
        // only Sri Balaji Textiles.
        activity.click(R.id.radiusIcon)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<SeekBar>(R.id.seekBar).progress = 50
        assertEquals("50 m", dialog.requireViewById<TextView>(R.id.seekBarValue).text.toString())
        dialog.requireViewById<View>(R.id.filter).performClick()
        assertFalse(dialog.isShowing)
        // Comparing key sets only passes if the map was cleared before the markers were re-added.
        TestErp.await { fake.markers.keys == setOf("Sri Balaji Textiles") }
    }

    @Test
    fun statusUpdateSendsPictureAndAddsFollowUp() {
        val pending = Robolectric.buildActivity(PendingComplaints::class.java).setup().get()
        // Row 0 is the newest pending complaint, 5004 as the later checks show; its document
        // button opens the status update screen.
        pending.list(R.id.pendingRecyclerView).row(0).requireViewById<View>(R.id.document).performClick()
        val activity = open<Activity>(shadowOf(pending).nextStartedActivity)
        activity.click(R.id.scanNow)
        assertEquals("Select Complaint Status", ShadowToast.getTextOfLatestToast())
        // Position 3 is the status later read back as Completed.
        activity.requireViewById<Spinner>(R.id.complaintStatus).setSelection(3)
        activity.click(R.id.inTime)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(10, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals("10:30", activity.text(R.id.inTime))
        activity.requireViewById<EditText>(R.id.feedback).setText("Seal replaced")
        activity.requireViewById<EditText>(R.id.fsrNumber).setText("FSR8001")
        activity.click(R.id.scanNow)
        assertEquals("Enter Running Hours", activity.requireViewById<EditText>(R.id.runningHours).error)
        // The latest dialog is still the time picker, so the refused submit opened no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() is TimePickerDialog)

        activity.requireViewById<EditText>(R.id.runningHours).setText("975")
        activity.click(R.id.scanNow)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Choosing the chooser's first item starts an ACTION_PICK for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // ASCII content survives the multipart upload byte for byte, so the stored bytes can be
        // compared as text.
        val file = File.createTempFile("fsr", ".jpg").apply { writeText("picture") }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        TestErp.await { activity.isFinishing }
        assertEquals("Complaint Status Updated", ShadowToast.getTextOfLatestToast())
        val kept = TestErp.server.fsrFiles().single()
        assertEquals(listOf("5004", file.name, "picture"), listOf(kept["complaint_id"], kept["file_name"], String(kept["bytes"] as ByteArray)))
        // The server stores the posted status both as the follow-up's type and as the complaint's
        // comp_status, hence "Completed" twice.
        val followUp = TestErp.api.getFollowupList(emp, sid, "5004").execute().body()!!.list.single()
        assertEquals(listOf("10:30", "Seal replaced", "FSR8001", "975", "Completed", "Completed"),
            followUp.run { listOf(in_time, feedback, fsr_no, running_hrs, type, comp_status) })
    }
}
