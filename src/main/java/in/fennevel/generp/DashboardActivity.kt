/*
 * Shows the home screen after login. It fetches a status for the stored user and session and fills
 * the header from it, or clears stored preferences and returns to login when the server reports no
 * session. Tiles open the module screens, and pull-to-refresh or the network dialog's Refresh
 * button repeats the same fetch. Meanwhile it watches the log table and hands rows not yet
 * uploaded to ServerLogger, using sentLogIds so each id is sent at most once per activity
 * instance. Location permission is requested on start if fine location is not granted.
 */
package `in`.fennevel.generp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import com.squareup.picasso.Picasso
import `in`.fennevel.generp.checkInOutModule.activities.AttendanceActivity
import `in`.fennevel.generp.databinding.ActivityDashboardBinding
import `in`.fennevel.generp.gentrackerModule.GenTrackerDashboard
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.inventoryModule.activities.InventoryActivity
import `in`.fennevel.generp.models.StatusResponse
import `in`.fennevel.generp.roomDatabase.LogsViewModel
import `in`.fennevel.generp.roomDatabase.ServerLogger
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.technicianModule.TechnicianDashboard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Links the requestPermissions call in onCreate to the check in onRequestPermissionsResult; the
 * value only has to match between the two.
 */
private const val REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE = 34

/**
 * Implements NetworkListener so that NetworkDialog can cast this activity when it attaches and
 * call getNetworkStatus on Refresh.
 */
class DashboardActivity : AppCompatActivity(), NetworkDialog.NetworkListener {
    private lateinit var binding: ActivityDashboardBinding
    private lateinit var sharedPreference: SharedPreference
    private lateinit var vm: LogsViewModel
    /** Ids already handed to an upload, so the table changes that marking causes do not send them again. */
    private val sentLogIds = HashSet<Int?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startNetworkCallback(this)
        sharedPreference = SharedPreference(this)
        vm = ViewModelProviders.of(this)[LogsViewModel::class.java]

        loadDashboard()

        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once because loadDashboard shows its own progress
            // overlay.
            binding.swipeToRefresh.isRefreshing = false
            loadDashboard()
        }
        binding.headerLay.profile.setOnClickListener { startActivity(Intent(this, Profile::class.java)) }
        binding.checkInLay.setOnClickListener { startActivity(Intent(this, AttendanceActivity::class.java)) }
        binding.genTrackerLay.setOnClickListener { startActivity(Intent(this, GenTrackerDashboard::class.java)) }
        binding.technicianLay.setOnClickListener { startActivity(Intent(this, TechnicianDashboard::class.java)) }
        binding.inventoryLay.setOnClickListener { startActivity(Intent(this, InventoryActivity::class.java)) }
        binding.webErpLay.setOnClickListener { startActivity(Intent(this, WebERPActivity::class.java)) }

        // Runs on every change to the table, including changes caused by uploads marking rows.
        // sentLogIds.add is reached only for rows still marked "0" and returns false for ids
        // already seen. For example, if ids 1 and 3 are pending, both are sent; if only 1 is then
        // marked, the next emission still shows 3 as "0", but 3 is already in the set, so nothing
        // is sent.
        vm.allLogs.observe(this) { logs ->
            val pending = logs.filter { it.is_server_uploaded == "0" && sentLogIds.add(it.id) }
            if (pending.isNotEmpty()) ServerLogger().upload(this, vm, pending)
        }

        // Only fine location is checked, but coarse location is requested in the same prompt.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    /**
     * Without a network only a toast appears and no dialog is shown. With a network, missing
     * userId or sessionId values are sent as empty strings.
     */
    private fun loadDashboard() {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            ApiClient.buildService(ApiInterface::class.java)
                .getdashboardStatus(sharedPreference.getValueString("userId").orEmpty(), sharedPreference.getValueString("sessionId").orEmpty())
                .enqueue(object : Callback<StatusResponse> {
                    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        // A non-2xx reply leaves the header unchanged and shows a retry toast.
                        if (response.isSuccessful) {
                            val status = response.body()!!
                            // Any value other than 1 is treated as an expired session.
                            if (status.session_exists == 1) {
                                // Keeps the attendance status in preferences so it can be read
                                // back outside this response.
                                sharedPreference.save("attStatus", status.att_status)
                                binding.headerLay.empName.text = status.emp_name
                                // The header date comes from the device clock, not from the
                                // server.
                                binding.headerLay.date.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())
                                binding.headerLay.status.text = status.att_status_msg
                                Picasso.get().load(status.profile_pic).into(binding.headerLay.profile)
                            } else {
                                // Clears the session before LoginActivity starts, so the login
                                // screen opens with empty preferences.
                                finish()
                                sharedPreference.clearSharedPreference()
                                showToast(this@DashboardActivity, getString(R.string.session_exp))
                                startActivity(Intent(this@DashboardActivity, LoginActivity::class.java))
                            }
                        } else {
                            showToast(this@DashboardActivity, getString(R.string.try_again))
                        }
                    }

                    // This is reached on transport failures, not HTTP errors. The dialog's Refresh
                    // button leads back to loadDashboard through getNetworkStatus.
                    override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        // A failure can arrive after the screen is stopped, when a plain show() would throw.
                        supportFragmentManager.beginTransaction().add(NetworkDialog(), "networkDialog").commitAllowingStateLoss()
                    }
                })
        } else {
            showToast(this, getString(R.string.no_network))
        }
    }

    /**
     * The status argument is ignored, and every call reloads the dashboard.
     */
    override fun getNetworkStatus(status: String) {
        loadDashboard()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is fine location because of its position in the
        // requested array.
        if (requestCode == REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE &&
            grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED
        ) {
            showToast(this, "Location permission is needed for attendance and tracking")
        }
    }
}
