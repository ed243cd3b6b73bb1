/*
 * Shows generators near the device as markers on a map. After onCreate, two things run
 * independently: the map loads asynchronously, and locate reads a GPS position and asks the server
 * for generators within the radius of it. Both the map callback and a successful reply call
 * showMarkers, which draws only once the map exists, so whichever arrives last puts the markers
 * up. Tapping a marker opens GeneratorDetails for that generator. The radius dialog changes the
 * radius and repeats the whole locate-and-load cycle.
 */
package `in`.fennevel.generp.technicianModule.activities

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityNearByGeneratorsBinding
import `in`.fennevel.generp.databinding.AlertRadiusBinding
import `in`.fennevel.generp.gentrackerModule.activities.GeneratorDetails
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.technicianModule.models.Complaints
import `in`.fennevel.generp.technicianModule.models.TechnicianResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearByGenerators : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityNearByGeneratorsBinding
    private lateinit var sharedPreference: SharedPreference
    private lateinit var technicianResponse: TechnicianResponse
    /**
     * The radius is sent to the server as text. It starts from the "radius" extra and is replaced
     * by the dialog's value.
     */
    private lateinit var radius: String
    /**
     * Null until onMapReady, so any earlier showMarkers call draws nothing.
     */
    private var map: GoogleMap? = null
    /**
     * Replaced, not appended to, on each successful load; showMarkers reads it.
     */
    var generators = ArrayList<Complaints>()
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private val locationPermissionCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearByGeneratorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)
        sharedPreference = SharedPreference(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }
        binding.radiusIcon.setOnClickListener { showRadiusDialog() }

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        radius = intent.getStringExtra("radius").toString()
        locate()
    }

    private fun locate() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns at once; onRequestPermissionsResult calls locate again once the permission
            // is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationPermissionCode)
            return
        }
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Uses the last cached GPS fix if present; otherwise it waits for one fresh update on the
        // main thread before loading.
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { loadNearbyGenerators(it) }
            ?: locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, { loadNearbyGenerators(it) }, null)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull is null for an empty result, as when the request is interrupted, so that
        // case does not count as granted.
        if (requestCode == locationPermissionCode && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) locate()
    }

    private fun loadNearbyGenerators(location: Location) {
        // No progress indicator here; the map keeps its current markers until the reply arrives.
        if (isNetworkAvailable(this)) {
            // The position goes as "latitude,longitude", for example "12.97,77.59", followed by
            // the radius text.
            ApiClient.buildService(ApiInterface::class.java).loadNearbyGenerators(
                sharedPreference.getValueString("userId").toString(),
                sharedPreference.getValueString("sessionId").toString(),
                "${location.latitude},${location.longitude}",
                radius
            ).enqueue(object : Callback<TechnicianResponse> {
                override fun onResponse(call: Call<TechnicianResponse>, response: Response<TechnicianResponse>) {
                    if (response.isSuccessful) {
                        technicianResponse = response.body()!!
                        if (technicianResponse.session_exists == 1) {
                            if (technicianResponse.error == 0) {
                                // The new list is drawn at once, replacing the markers from any
                                // earlier load.
                                generators = technicianResponse.list
                                showMarkers()
                            } else showToast(this@NearByGenerators, getString(R.string.try_again))
                        } else {
                            finish()
                            sharedPreference.clearSharedPreference()
                            showToast(this@NearByGenerators, getString(R.string.session_exp))
                            startActivity(Intent(this@NearByGenerators, LoginActivity::class.java))
                        }
                    } else showToast(this@NearByGenerators, getString(R.string.try_again))
                }

                override fun onFailure(call: Call<TechnicianResponse>, t: Throwable) {
                    showToast(this@NearByGenerators, getString(R.string.server_error))
                }
            })
        } else {
            showToast(this, getString(R.string.no_network))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMarkerClickListener {
            // The tag is the Complaints item attached to this marker in showMarkers.
            val generator = it.tag as Complaints
            startActivity(Intent(this, GeneratorDetails::class.java)
                .putExtra("actName", "NearByGenerators")
                .putExtra("generatorId", generator.generator_id)
                .putExtra("location", generator.loc))
            // Returning true consumes the tap, so the map skips its default behaviour for a marker
            // click.
            true
        }
        showMarkers()
    }

    private fun showMarkers() {
        map?.run {
            // Cleared first, so markers from an earlier radius do not stay on the map.
            clear()
            for (generator in generators) {
                // loc must hold "latitude,longitude": "12.97,77.59" gives LatLng(12.97, 77.59),
                // and the marker is titled with the company name.
                val loc = generator.loc.split(",")
                addMarker(MarkerOptions().position(LatLng(loc[0].toDouble(), loc[1].toDouble())).title(generator.company_name))?.tag = generator
            }
        }
    }

    private fun showRadiusDialog() {
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        val dialogBinding = AlertRadiusBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label shows the value in metres, so a progress of 250 reads "250 m".
                dialogBinding.seekBarValue.text = "$progress m"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Set after the listener is attached, so the label updates when the radius differs from
        // the bar's starting value; SeekBar keeps the value within its range.
        dialogBinding.seekBar.progress = radius.toInt()
        dialogBinding.filter.setOnClickListener {
            // Stored as text, the same form as the extra; locate then reads the position again and
            // reloads the generators with the new radius.
            radius = dialogBinding.seekBar.progress.toString()
            dialog.dismiss()
            locate()
        }
        dialogBinding.close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
