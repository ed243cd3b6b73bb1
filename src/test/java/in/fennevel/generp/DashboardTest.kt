/*
 * Drives the dashboard, profile and web ERP screens under Robolectric against the TestErp stub
 * server. Each test starts from a reset that signs a seed employee in, then builds an activity. It
 * waits through TestErp.await until the progress layout is gone and the data has arrived. It then
 * checks text, dialogs and started activities through Robolectric shadows. The extension helpers
 * assume each view id exists in the current layout.
 */
package `in`.fennevel.generp

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import `in`.fennevel.generp.checkInOutModule.activities.AttendanceActivity
import `in`.fennevel.generp.gentrackerModule.GenTrackerDashboard
import `in`.fennevel.generp.inventoryModule.activities.InventoryActivity
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.technicianModule.TechnicianDashboard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Before
    fun login() {
        // Runs before each test, so every test begins with a stored live session for the same seed
        // employee.
        TestErp.reset("ravi@fennevel.in")
    }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Loading counts as done once the shared progress layout is GONE; tests pair this with a text
     * check so they also wait for the data.
     */
    private fun Activity.loaded() = findViewById<View>(R.id.progressBarLay)!!.visibility == View.GONE
    /**
     * nextStartedActivity removes the intent it returns, so successive calls see starts in order.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun headerFilledAndTilesOpenTheirScreens() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        TestErp.await { dashboard.loaded() && dashboard.text(R.id.empName).isNotEmpty() }
        assertEquals("Ravi Kumar", dashboard.text(R.id.empName))
        // The expected date is today's in dd MMM yyyy form under the default locale, so the check
        // does not depend on the day the test runs.
        assertEquals(SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date()), dashboard.text(R.id.date))
        assertEquals("Not Checked In", dashboard.text(R.id.status))
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.vision)!!.visibility)
        // The dashboard must have asked for a permission with request code 34 while starting.
        assertEquals(34, shadowOf(dashboard).lastRequestedPermission.requestCode)
        val tiles = mapOf(
            R.id.profile to Profile::class.java, R.id.checkInLay to AttendanceActivity::class.java,
            R.id.genTrackerLay to GenTrackerDashboard::class.java, R.id.technicianLay to TechnicianDashboard::class.java,
            R.id.inventoryLay to InventoryActivity::class.java, R.id.webErpLay to WebERPActivity::class.java
        )
        // Each click must start exactly one activity, since next pops one intent per tile and
        // would otherwise pair a tile with another tile's screen.
        for ((id, screen) in tiles) {
            dashboard.click(id)
            assertEquals(screen.name, next(dashboard))
        }
    }

    @Test
    fun unreachableServerShowsNetworkDialogThatOnlyRefreshClosesAndRetries() {
        lateinit var dashboard: DashboardActivity
        // Only the first load runs with the server unreachable, and the dialog must appear before
        // the block ends.
        TestErp.unreachable {
            dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            TestErp.await { dashboard.supportFragmentManager.findFragmentByTag("networkDialog") != null }
        }
        assertEquals("", dashboard.text(R.id.empName))
        // Makes the server reachable again before the retry, so the refresh can succeed.
        TestErp.reset("ravi@fennevel.in")
        val dialog = dashboard.supportFragmentManager.findFragmentByTag("networkDialog") as DialogFragment
        dialog.dialog!!.onBackPressed()
        // Runs queued main-thread work so that any dismissal caused by back would have happened
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Back leaves it showing", dialog.dialog!!.isShowing)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestErp.await { dashboard.loaded() && dashboard.text(R.id.empName).isNotEmpty() }
        assertEquals("Ravi Kumar", dashboard.text(R.id.empName))
    }

    @Test
    fun profileShowsPictureChooserAndLogoutEndsTheSession() {
        // Read before logout, which clears the stored preferences, because the id is still needed
        // afterwards to query the server.
        val sessionId = TestErp.prefs().getValueString("sessionId")!!
        val profile = Robolectric.buildActivity(Profile::class.java).setup().get()
        TestErp.await { profile.loaded() && profile.text(R.id.name).isNotEmpty() }
        assertEquals("Ravi Kumar", profile.text(R.id.name))
        assertEquals("ravi@fennevel.in", profile.text(R.id.email))

        profile.click(R.id.profileImage)
        val chooser = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Item 0 of the picture chooser opens the gallery picker and item 1 opens the camera.
        chooser.listView.performItemClick(null, 0, 0)
        assertEquals(Intent.ACTION_PICK, shadowOf(profile).nextStartedActivity.action)
        profile.click(R.id.profileImage)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(profile).nextStartedActivity.action)

        profile.click(R.id.logOut)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestErp.await { profile.isFinishing && profile.loaded() }
        assertEquals(LoginActivity::class.java.name, next(profile))
        assertNull(TestErp.prefs().getValueString("userId"))
        // The server must now report the old session as ended for employee 101.
        assertEquals(0, TestErp.api.getSessionExistsApi("101", sessionId).execute().body()!!.session_exists)
    }

    @Test
    fun webErpLoadsTheErpPageOrTheRedirectUrl() {
        var web = Robolectric.buildActivity(WebERPActivity::class.java).setup().get()
        val page = shadowOf(web.findViewById<WebView>(R.id.webView)!!)
        assertEquals(ApiClient.webErpUrl, page.lastLoadedUrl)
        // With history, back moves the WebView back once and keeps the activity open; without
        // history, back finishes it.
        page.setCanGoBack(true)
        web.onBackPressed()
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)
        page.setCanGoBack(false)
        web.onBackPressed()
        assertTrue(web.isFinishing)
        val url = ApiClient.webErpUrl + "leave/approvals"
        // A redirectUrl extra replaces the default ERP address as the first page loaded.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebERPActivity::class.java).putExtra("redirectUrl", url)
        web = Robolectric.buildActivity(WebERPActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }
}

/** Robolectric creates a manifest provider only when first asked for; Picasso.get() needs its provider created. */
