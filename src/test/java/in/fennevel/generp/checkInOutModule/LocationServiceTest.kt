/*
 * Exercises the tracking service directly. Starting it through its helper queues an intent, and
 * Robolectric's service controller then creates the service and runs its start command with that
 * intent. Simulated GPS fixes on the shadow LocationManager are then expected to reach the stub
 * server. A second test sends the power connected and disconnected broadcasts and checks that the
 * cached attStatus decides whether the service is started or stopped.
 */
package `in`.fennevel.generp.checkInOutModule

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import `in`.fennevel.generp.TestErp
import `in`.fennevel.generp.services.LocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val name = LocationService::class.java.name

    @Before
    fun setUp() = TestErp.reset("ravi@fennevel.in")

    @Test
    fun serviceSendsEachLocationUntilTheSessionEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The controller is built from the very intent the helper queued, so the start command
        // sees its extras, such as the "Tracking" notification text.
        LocationService.startService(app, "Tracking")
        val controller = Robolectric.buildService(LocationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        assertEquals("Tracking", service.lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 13.0827; longitude = 80.2707; speed = 1.5f; accuracy = 4f
        })
        // The upload happens off the main thread, so the looper is pumped until the stub has
        // logged it.
        TestErp.await { TestErp.server.locations().isNotEmpty() }
        val sent = TestErp.server.locations().single()
        // 101 is the signed-in seed user's id. Speed and accuracy are sent as float text, e.g. 4f
        // becomes "4.0".
        assertEquals(listOf("101", "13.0827,80.2707", "1.5", "4.0", "gps"),
            listOf("emp_id", "location", "speed", "location_accuracy", "location_provider").map { sent[it] })

        // With the session cleared, the next fix should lead the service to stop itself.
        TestErp.reset()
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { elapsedRealtimeNanos = 3_600_000_000_000 })
        TestErp.await { service.isStoppedBySelf }
        controller.destroy()
        // Destroying the service must leave no location listener registered.
        assertTrue(locationManager.locationUpdateListeners.isEmpty())
        LocationService.stopService(app, "Stopped")
        assertEquals(name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun chargeBroadcastStartsOrStopsTheServiceByAttStatus() {
        TestErp.prefs().save("attStatus", 1)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // Broadcast receivers run on the main looper, so it is idled before the started-service
        // queue is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(name, shadowOf(app).nextStartedService.component!!.className)

        // Lists the service as running in the shadow ActivityManager before the disconnect; with
        // attStatus 0, a stop must then be issued.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, LocationService::class.java) }))
        TestErp.prefs().save("attStatus", 0)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
