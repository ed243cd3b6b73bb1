/*
 * Check-in screen plus the punch helper that CheckInActivity and CheckOutActivity share. punch
 * checks the typed location and the fine-location permission, then finds a position: the last
 * known GPS fix, then the last network fix, else one fresh GPS update. It then sends the position
 * through request. On error 0 it stores attStatus, starts or stops LocationService, and closes the
 * screen, which sends AttendanceActivity back through onResume.
 */
package `in`.fennevel.generp.checkInOutModule.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import `in`.fennevel.generp.R
import `in`.fennevel.generp.checkInOutModule.models.CheckInOutResponse
import `in`.fennevel.generp.databinding.ActivityCheckInBinding
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.services.LocationService

import retrofit2.Call

class CheckInActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCheckInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)

        binding.checkInToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.punchIn.setOnClickListener {
            // Passing 1 means a successful check-in stores attStatus 1 and starts tracking.
            punch(binding.edtLocation, binding.progressBarLay.progressBarLayout, 1) { empId, sessionId, location, posit ->
                getCheckInStatus(empId, sessionId, location, posit)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}

/**
 * Sends the typed location with the device position ("latitude,longitude"); when the server accepts, stores
 * [attStatus], starts (1) or stops (0) location tracking and closes the screen.
 */
internal fun AppCompatActivity.punch(
    edtLocation: EditText,
    progress: View,
    attStatus: Int,
    call: ApiInterface.(String, String, String, String) -> Call<CheckInOutResponse>
) {
    val location = edtLocation.text.toString().trim()
    // An empty location marks the field and sends nothing.
    if (location.isEmpty()) {
        edtLocation.error = "Enter Location"
        return
    }
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        // This call sends nothing after asking for permission; a later tap proceeds once
        // permission is granted.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        return
    }
    // Cached and fresh positions both go through this one path. The position text is latitude,
    // comma, longitude; for example, 12.5 and 77.25 give "12.5,77.25".
    val send = { position: Location ->
        request(progress, { empId, sessionId -> call(empId, sessionId, location, "${position.latitude},${position.longitude}") }) {
            showToast(this, it.statusText())
            // The toast shows on every live-session answer, but storing, tracking and closing
            // happen only on error 0.
            if (it.error == 0) {
                SharedPreference(this).save("attStatus", attStatus)
                if (attStatus == 1) LocationService.startService(this, "Location Tracking is On")
                else LocationService.stopService(this, "Location Tracking is Off")
                finish()
                overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
            }
        }
    }
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // The last GPS fix is preferred, and the network provider is used only when GPS has none.
    val lastKnown = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    // With a null looper, the single update is delivered on the calling thread's looper.
    if (lastKnown != null) send(lastKnown)
    else locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, { send(it) }, null)
}
