/*
 * Feeds push messages directly into FirebaseService and reads the resulting notifications and
 * service starts from Robolectric shadows. It also checks that a locally stored log row is
 * uploaded when the dashboard starts. Notifications accumulate across pushes within a test, so the
 * counts and indexes depend on the order of the pushes.
 */
package `in`.fennevel.generp

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Observer
import com.google.firebase.messaging.RemoteMessage
import `in`.fennevel.generp.roomDatabase.Logs
import `in`.fennevel.generp.roomDatabase.LogsViewModel
import `in`.fennevel.generp.roomDatabase.ServerLogger
import `in`.fennevel.generp.services.FirebaseService
import `in`.fennevel.generp.services.LocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushAndLogsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access reflects every notification posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Lazy, so the service is created on the first push, after the test has reset TestErp.
     */
    private val service by lazy { Robolectric.setupService(FirebaseService::class.java) }

    /**
     * Each pair becomes one data-map entry; "erp" is only the message's destination and is never
     * checked.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("erp").setData(mapOf(*data)).build())

    @Test
    fun eachPushTypeNotifiesWithItsScreenOrStartsTracking() {
        TestErp.reset()
        push("type" to "normal", "title" to "Hello", "message" to "Hi")
        // Without a stored login, a push posts nothing.
        assertTrue("nothing without a login", notifications.isEmpty())

        TestErp.reset("ravi@fennevel.in")
        push("type" to "normal", "title" to "Hello", "message" to "Hi")
        var intent = shadowOf(notifications.last().contentIntent).savedIntent
        assertEquals(DashboardActivity::class.java.name, intent.component!!.className)
        // A normal push opens the dashboard with the flag extra set to 1.
        assertEquals(1, intent.getIntExtra("flag", 0))

        push("type" to "web_erp_notification", "title" to "Leave", "message" to "Approve", "redirect_url" to "https://erp/leave")
        intent = shadowOf(notifications.last().contentIntent).savedIntent
        assertEquals(WebERPActivity::class.java.name, intent.component!!.className)
        assertEquals("https://erp/leave", intent.getStringExtra("redirectUrl"))
        push("type" to "web_erp_notification", "title" to "Indent", "message" to "Approve", "redirect_url" to "https://erp/indent")
        assertEquals("https://erp/indent", shadowOf(notifications.last().contentIntent).savedIntent.getStringExtra("redirectUrl"))
        // Index 1 is the first web push. It must keep its own URL after the second web push, so
        // the two notifications' intents do not overwrite each other.
        assertEquals("https://erp/leave", shadowOf(notifications[1].contentIntent).savedIntent.getStringExtra("redirectUrl"))

        push("type" to "silent_offline_reminder")
        // Three notifications are the normal push plus two web pushes, so the silent reminder
        // posted none and only started LocationService.
        assertEquals(3, notifications.size)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        push("type" to "offline_reminder", "title" to "Offline", "message" to "Turn on tracking")
        // Unlike the silent kind, this reminder both notifies and starts tracking.
        assertEquals(4, notifications.size)
        assertEquals(DashboardActivity::class.java.name, shadowOf(notifications.last().contentIntent).savedIntent.component!!.className)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun pendingLogsAreUploadedByTheDashboardAndMarked() {
        TestErp.reset("ravi@fennevel.in")
        val vm = LogsViewModel(app)
        var rows: List<Logs> = emptyList()
        val observer = Observer<List<Logs>> { rows = it }
        // observeForever needs no lifecycle owner, which is why the observer is removed by hand at
        // the end.
        vm.allLogs.observeForever(observer)
        ServerLogger().info(app, vm, "Opened the app")
        TestErp.await { rows.any { it.message == "Opened the app" } }

        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // Every stored row, not only this one, must end marked "1".
        TestErp.await { rows.all { it.is_server_uploaded == "1" } }
        // single also fails if the message was uploaded more than once.
        val uploaded = TestErp.server.logs().single { it["message"] == "Opened the app" }
        assertEquals("101", uploaded["emp_id"])
        vm.allLogs.removeObserver(observer)
    }
}
