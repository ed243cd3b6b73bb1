/*
 * Records the device's GPS position on the server as the location of a generator. The id is typed
 * or filled from a QR scan. Pressing the tag button checks the id, then the location permission,
 * then reads a position and passes it to tagLocation, which sends it with the stored user and
 * session ids. The last known GPS fix is used when one exists; otherwise one fresh update is
 * awaited, and the request goes out only when it arrives. Success closes the screen, a server
 * error shows its message, and a lost session clears storage and opens login.
 */
package `in`.fennevel.generp.gentrackerModule.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.zxing.integration.android.IntentIntegrator
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityTagLocationBinding
import `in`.fennevel.generp.gentrackerModule.models.GenTrackerResponse
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Stores the device position as the location of a generator, typed or scanned. */
class TagLocationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTagLocationBinding
    private lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)
        sharedPreference = SharedPreference(this)

        binding.tagLocationToolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }
        // The scan result only fills the id field (see onActivityResult); tagging still needs a
        // press of the tag button.
        binding.tagLocationQRCode.setOnClickListener {
            IntentIntegrator(this).setPrompt(getString(R.string.scan_a_code)).initiateScan(listOf(IntentIntegrator.QR_CODE))
        }
        binding.tagLocation.setOnClickListener {
            val generatorId = binding.generatorId.text.toString().trim()
            // Checks run in order and stop at the first that fails: empty id first, then missing
            // permission.
            if (generatorId.isEmpty()) {
                binding.generatorId.error = "Enter Generator Id"
            } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // This press only asks for the permission; no location is read until a later
                // press, after the permission has been granted.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            } else {
                val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                // A cached fix may be old. When none exists, requestSingleUpdate with a null
                // looper delivers one fix on the calling main thread, and nothing is sent until it
                // comes.
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { tagLocation(generatorId, it) }
                    ?: locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, { tagLocation(generatorId, it) }, null)
            }
        }
    }

    private fun tagLocation(generatorId: String, location: Location) {
        if (isNetworkAvailable(this)) {
            // Shown while the call runs and hidden in both callbacks.
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            // The position is sent as "latitude,longitude" in default Double formatting; for
            // example, 12.97 and 77.59 become "12.97,77.59".
            ApiClient.buildService(ApiInterface::class.java).tagLocation(
                sharedPreference.getValueString("userId").toString(),
                sharedPreference.getValueString("sessionId").toString(),
                generatorId, "${location.latitude},${location.longitude}"
            ).enqueue(object : Callback<GenTrackerResponse> {
                    override fun onResponse(call: Call<GenTrackerResponse>, response: Response<GenTrackerResponse>) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        // A non-2xx reply shows the retry toast without reading the body.
                        if (response.isSuccessful) {
                            val genTrackerResponse = response.body()!!
                            // The session check comes first: any value other than 1 logs the user
                            // out, whatever the error field says.
                            if (genTrackerResponse.session_exists == 1) {
                                if (genTrackerResponse.error == 0) {
                                    showToast(this@TagLocationActivity, "Location Tagged Successfully")
                                    finish()
                                    overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
                                } else showToast(this@TagLocationActivity, genTrackerResponse.message)
                            } else {
                                finish()
                                // Clears every stored key, including userId and sessionId, before
                                // the login screen opens.
                                sharedPreference.clearSharedPreference()
                                showToast(this@TagLocationActivity, getString(R.string.session_exp))
                                startActivity(Intent(this@TagLocationActivity, LoginActivity::class.java))
                            }
                        } else showToast(this@TagLocationActivity, getString(R.string.try_again))
                    }

                    override fun onFailure(call: Call<GenTrackerResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        showToast(this@TagLocationActivity, getString(R.string.server_error))
                    }
                })
        } else showToast(this, getString(R.string.no_network))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // Replies from other sources go to the default handling, and a scan with no contents shows
        // a toast. A scan only fills the field; the tag button must still be pressed.
        if (result == null) super.onActivityResult(requestCode, resultCode, data)
        else if (result.contents == null) showToast(this, "Unable to Get Details")
        else binding.generatorId.setText(result.contents)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
