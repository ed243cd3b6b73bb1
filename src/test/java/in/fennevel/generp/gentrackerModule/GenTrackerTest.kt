/*
 * Walks the generator-tracker screens against the stub. Screens are opened with string extras, and
 * follow() builds whatever activity a screen started, from that same intent. This lets chains such
 * as dashboard, id entry, details and history run end to end. QR input is simulated by answering
 * the scanner request with a result. Answers are awaited by pumping the main looper until progress
 * or data views change. One test runs with the server stopped, and saved changes are confirmed by
 * reopening screens or querying the stub API.
 */
package `in`.fennevel.generp.gentrackerModule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.client.android.Intents
import `in`.fennevel.generp.R
import `in`.fennevel.generp.TestErp
import `in`.fennevel.generp.gentrackerModule.activities.*
import `in`.fennevel.generp.gentrackerModule.adapters.ComplaintHistoryAdapter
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

@RunWith(RobolectricTestRunner::class)
class GenTrackerTest {
    @Before
    fun login() = TestErp.reset("ravi@fennevel.in")

    /**
     * extras must be an even count of alternating keys and values, e.g. "generatorId", "2001".
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: String): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        for (i in extras.indices step 2) intent.putExtra(extras[i], extras[i + 1])
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The screen [from] started, opened as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity
        // Both the class and the intent come from the started request, so the next screen gets the
        // extras the previous screen put there.
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun Activity.error(id: Int) = requireViewById<EditText>(id).error?.toString()
    /**
     * Counts only VISIBLE; INVISIBLE and GONE both read as not shown.
     */
    private fun Activity.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    /** Taps [button] and answers the QR-only scan it starts as the scanner would; null cancels. */
    private fun Activity.scan(button: Int, contents: String?) {
        click(button)
        val scan = shadowOf(this).nextStartedActivity
        // The scan request must be limited to QR codes. A null contents answers RESULT_CANCELED
        // with no data intent.
        assertEquals("QR_CODE", scan.getStringExtra(Intents.Scan.FORMATS))
        shadowOf(this).receiveResult(scan, if (contents == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            contents?.let { Intent().putExtra(Intents.Scan.RESULT, it) })
    }

    private fun complaintIds(history: Activity): List<String> {
        // Waits for the overlay to hide. If no adapter was set, for example because no complaints
        // came back, the result is an empty list.
        TestErp.await { !history.shown(R.id.progressBarLay) }
        val list = history.requireViewById<RecyclerView>(R.id.complaintHistoryList).adapter as ComplaintHistoryAdapter?
        return list?.list?.map { it.comp_id }.orEmpty()
    }

    @Test
    fun typedOrScannedIdReachesDetailsHistoryAndRegistration() {
        val dashboard = open(GenTrackerDashboard::class.java)
        dashboard.click(R.id.generatorDetailsLay)
        val scanner = follow(dashboard)
        scanner.click(R.id.submit)
        assertEquals("Enter Generator Id", scanner.error(R.id.generatorId))
        // The id is typed with surrounding spaces and still resolves to a generator's details.
        scanner.type(R.id.generatorId, " 2001 ")
        scanner.click(R.id.submit)
        val details = follow(scanner) as GeneratorDetails
        TestErp.await { details.shown(R.id.dataLay) }
        assertEquals("Sri Balaji Textiles" to "Mohan Raj", details.text(R.id.companyName) to details.text(R.id.customerName))
        // The navigate button stays hidden unless the screen was opened from the nearby list (see
        // the next test).
        assertFalse(details.shown(R.id.navigate))
        details.click(R.id.complaintHistory)
        // History lists complaints newest first.
        assertEquals(listOf("5003", "5002"), complaintIds(follow(details)))

        dashboard.click(R.id.registerComplaintLay)
        val registerScanner = follow(dashboard)
        // A cancelled scan gives a toast and starts nothing. A completed scan passes its contents
        // on, and the register screen shows generator 2001 for them.
        registerScanner.scan(R.id.qrCode, null)
        assertEquals("Unable to Get Details", ShadowToast.getTextOfLatestToast())
        registerScanner.scan(R.id.qrCode, "a3f9c1d2e4b5")
        val register = follow(registerScanner) as RegisterComplaint
        TestErp.await { register.shown(R.id.dataLay) }
        assertEquals("2001", register.text(R.id.genId))
    }

    @Test
    fun nearByDetailsNavigateToTheGenerator() {
        // Opened as "NearByGenerators" with a "lat,lng" location, the navigate action shows. It
        // launches a maps URL with each coordinate printed to six decimals, so "13.0832" becomes
        // "13.083200".
        val details = open(GeneratorDetails::class.java, "actName", "NearByGenerators", "generatorId", "2002", "location", "13.0832,80.2712")
        TestErp.await { details.shown(R.id.dataLay) }
        assertEquals("Hotel Marina Residency", details.text(R.id.companyName))
        details.click(R.id.navigate)
        assertEquals("http://maps.google.com/maps?q=loc:13.083200,80.271200", shadowOf(details).nextStartedActivity.dataString)
    }

    @Test
    fun unknownIdGivesNoData() {
        // For an unknown id, details closes but still shows its no-data view. Register stays open
        // with its data hidden, and history ends with no rows.
        val details = open(GeneratorDetails::class.java, "generatorId", "9999")
        TestErp.await { details.isFinishing }
        assertTrue(details.shown(R.id.noData))
        val register = open(RegisterComplaint::class.java, "generatorId", "9999")
        TestErp.await { register.shown(R.id.noData) }
        assertFalse(register.shown(R.id.dataLay))
        val history = open(ComplaintHistory::class.java, "genId", "9999")
        assertEquals(emptyList<String>(), complaintIds(history))
        assertTrue(history.shown(R.id.noData))
    }

    @Test
    fun unreachableServerHidesTheProgressAndFilesNothing() = TestErp.unreachable {
        for (extras in listOf(arrayOf("generatorId", "2001"), arrayOf("actName", "NearByGenerators", "generatorId", "2002", "location", "13.0832,80.2712"))) {
            val details = open(GeneratorDetails::class.java, *extras)
            TestErp.await { !details.shown(R.id.progressBarLay) }
            assertEquals(details.getString(R.string.server_error), ShadowToast.getTextOfLatestToast())
            details.click(R.id.complaintHistory)
            // With no details loaded, tapping complaint history starts nothing.
            assertEquals(null, shadowOf(details).nextStartedActivity)
        }
        val register = open(RegisterComplaint::class.java, "generatorId", "2001")
        TestErp.await { !register.shown(R.id.progressBarLay) }
        assertEquals(register.getString(R.string.server_error), ShadowToast.getTextOfLatestToast())
        for (id in listOf(R.id.complaintType, R.id.complaintCategory, R.id.complaintDescription)) {
            // A selection made with animate=false notifies through the looper, so await { true }
            // idles it once for the listener to run.
            register.requireViewById<Spinner>(id).setSelection(1, false)
            TestErp.await { true }
        }
        register.type(R.id.runningHours, "1010")
        register.click(R.id.submitComplaint)
        // Even with every field filled, a failed submission shows try_again and keeps the screen
        // open.
        assertEquals(register.getString(R.string.try_again), ShadowToast.getTextOfLatestToast())
        assertFalse(register.isFinishing)
    }

    @Test
    fun registeredComplaintAppearsInHistory() {
        val register = open(RegisterComplaint::class.java, "generatorId", "b7e2d4f6a8c0")
        TestErp.await { register.shown(R.id.dataLay) }
        // Opened with scanned contents rather than a numeric generator id.
        assertEquals("KE6R1080B2290", register.text(R.id.engineId))
        // Idles the looper once so pending spinner callbacks run, then submits and returns the
        // latest toast. The checks run in a fixed order: type, category, description, running
        // hours.
        fun submit(): String? {
            TestErp.await { true }
            register.click(R.id.submitComplaint)
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("Select Complaint Type", submit())
        // a selection may be reported with no view
        register.requireViewById<Spinner>(R.id.complaintType).run { onItemSelectedListener!!.onItemSelected(this, null, 1, 1) }
        assertEquals("Select Complaint Category", submit())
        register.requireViewById<Spinner>(R.id.complaintCategory).setSelection(1, false)
        assertEquals("Select Description", submit())
        register.requireViewById<Spinner>(R.id.complaintDescription).setSelection(1, false)
        assertEquals("Enter Running Hours", submit())
        register.type(R.id.runningHours, "1010")
        submit()
        TestErp.await { register.isFinishing }
        assertEquals("Complaint Submitted Successfully", ShadowToast.getTextOfLatestToast())
        // The new complaint 5005 heads generator 2002's history, ahead of 5004.
        assertEquals(listOf("5005", "5004"), complaintIds(open(ComplaintHistory::class.java, "genId", "2002")))
    }

    @Test
    fun tagLocationStoresTheDevicePosition() {
        val tag = open(TagLocationActivity::class.java)
        tag.click(R.id.tagLocation)
        // An empty id gives an inline error. Scanning then fills the field with the contents.
        // Without the permission, the tag button asks for fine location.
        assertEquals("Enter Generator Id", tag.error(R.id.generatorId))
        tag.scan(R.id.tagLocationQRCode, "c5d8e1f3a6b9")
        assertEquals("c5d8e1f3a6b9", tag.text(R.id.generatorId))
        tag.click(R.id.tagLocation)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(tag).lastRequestedPermission.requestedPermissions[0])

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tag.type(R.id.generatorId, "9999")
        tag.click(R.id.tagLocation)
        // The fix is simulated after the tap that asks for a position. For an unknown id, the
        // toast reports it and the screen stays open.
        shadowOf(tag.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 13.05; longitude = 80.25
        })
        TestErp.await { ShadowToast.getTextOfLatestToast() == "Generator not found" }
        assertFalse(tag.isFinishing)
        tag.type(R.id.generatorId, "c5d8e1f3a6b9")
        tag.click(R.id.tagLocation)
        TestErp.await { tag.isFinishing }
        assertEquals("Location Tagged Successfully", ShadowToast.getTextOfLatestToast())
        val prefs = TestErp.prefs()
        // Asks the stub for generators near the tagged point, which confirms that generator 2003
        // now carries that "lat,lng".
        val near = TestErp.api.loadNearbyGenerators(prefs.getValueString("userId")!!, prefs.getValueString("sessionId")!!, "13.05,80.25", "1")
            .execute().body()!!.list
        assertEquals(listOf("2003" to "13.05,80.25"), near.map { it.generator_id to it.loc })
    }

    @Test
    fun tagGeneratorStoresTheEngineNumber() {
        val tag = open(TagGeneratorActivity::class.java)
        tag.click(R.id.tagGenerator)
        assertEquals("Enter Generator Id", tag.error(R.id.generatorId))
        tag.scan(R.id.tagGeneratorQRCode, "d1e2f3a4b5c6")
        tag.click(R.id.tagGenerator)
        var dialog = ShadowDialog.getLatestDialog()
        // The confirm dialog shows the scanned contents, and cancel dismisses it without sending.
        assertEquals("d1e2f3a4b5c6", dialog.requireViewById<TextView>(R.id.engineId).text.toString())
        dialog.requireViewById<View>(R.id.cancel).performClick()
        assertFalse(dialog.isShowing)

        tag.click(R.id.tagGenerator)
        dialog = ShadowDialog.getLatestDialog()
        val engineNumber = dialog.requireViewById<EditText>(R.id.engineNumber)
        dialog.requireViewById<View>(R.id.submit).performClick()
        // An empty engine number is refused inline; a filled one tags the generator and closes the
        // screen.
        assertEquals("Enter Engine Number", engineNumber.error)
        engineNumber.setText("KE6SL9088C3301")
        dialog.requireViewById<View>(R.id.submit).performClick()
        TestErp.await { tag.isFinishing }
        assertEquals("Generator Tagged Successfully", ShadowToast.getTextOfLatestToast())
        val details = open(RegisterComplaint::class.java, "generatorId", "d1e2f3a4b5c6")
        TestErp.await { details.shown(R.id.dataLay) }
        // Reopening with the same contents shows generator 2003 with the new engine number.
        assertEquals("2003" to "KE6SL9088C3301", details.text(R.id.genId) to details.text(R.id.engineId))
    }
}
