/*
 * Shows a technician's dashboard: it reads the stored user and session ids, asks the server for
 * summary figures, and writes them into four text views. onCreate sets up the layout and tile
 * clicks, then starts loadTechnicianDashboard, whose Retrofit callback fills the views or handles
 * errors. If the server reports no session, stored preferences are cleared and the login screen
 * opens. Each tile starts another technician screen with no data from the response.
 */
package `in`.fennevel.generp.technicianModule

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityTechnicianDashboardBinding
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.technicianModule.activities.MonthVisits
import `in`.fennevel.generp.technicianModule.activities.NearByGenerators
import `in`.fennevel.generp.technicianModule.activities.PendingComplaints
import `in`.fennevel.generp.technicianModule.activities.TodayVisits
import `in`.fennevel.generp.technicianModule.models.TechnicianResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TechnicianDashboard : AppCompatActivity() {

    private lateinit var binding: ActivityTechnicianDashboardBinding
    private lateinit var sharedPreference: SharedPreference
    /**
     * Assigned only in onResponse after a successful reply, so reading it before the first
     * response arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var technicianResponse: TechnicianResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTechnicianDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)

        sharedPreference = SharedPreference(this)
        // Both ids go to loadTechnicianDashboard unchecked, since its parameters accept null.
        val userId = sharedPreference.getValueString("userId")
        val sessionId = sharedPreference.getValueString("sessionId")

        loadTechnicianDashboard(userId,sessionId)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }

        binding.pendingLay.setOnClickListener {
            startActivity(Intent(this,PendingComplaints::class.java))
        }

        binding.todayLay.setOnClickListener {
            startActivity(Intent(this,TodayVisits::class.java))
        }

        binding.monthLay.setOnClickListener {
            startActivity(Intent(this,MonthVisits::class.java))
        }

        binding.nearbyLay.setOnClickListener {
            // The radius travels as the String "1000", so the receiving screen has to read it as a
            // string extra.
            startActivity(Intent(this,NearByGenerators::class.java).putExtra("radius","1000"))
        }

    }

    /**
     * If the device is offline, it shows a toast and sends no request. Otherwise it shows the
     * progress overlay and enqueues the call asynchronously. Retrofit runs the callbacks on the
     * main thread, so they can touch views directly, and both callbacks hide the overlay first.
     */
    private fun loadTechnicianDashboard(empId: String?, sessionId: String?) {

        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE

            val request = ApiClient.buildService(ApiInterface::class.java)
            request.loadTechnicianDashboard(empId, sessionId)
                .enqueue(object : Callback<TechnicianResponse> {
                    override fun onResponse(call: Call<TechnicianResponse>, response: Response<TechnicianResponse>) {
                        binding.progressBarLay.progressBarLayout.visibility =
                            View.GONE
                        if (response.isSuccessful) {
                            technicianResponse = response.body()!!
                            // Only a session_exists value of exactly 1 counts as a live session;
                            // any other value takes the logout branch below, whatever error holds.
                            if (technicianResponse.session_exists==1) {
                                if (technicianResponse.error == 0) {

                                    // Each count is followed by its label on new lines; for
                                    // example, avg_rating 4.5 shows as "4.5" above "rating".
                                    binding.rating.text = "${technicianResponse.avg_rating}\nrating"
                                    binding.pendingCount.text = "${technicianResponse.pending_complaints}\nPending\nComplaints"
                                    binding.todayCount.text = "${technicianResponse.today_visits}\nToday Visits"
                                    binding.monthCount.text = "${technicianResponse.this_months_visits}\nMonth Visits"


                                } else {
                                    showToast(
                                        this@TechnicianDashboard,
                                        getString(R.string.try_again)
                                    )
                                }
                            }
                            else{
                                // Session no longer valid: clear stored data and go back to login
                                finish()
                                // finish() only schedules this activity's close, so the clearing,
                                // toast and login start below still run. Clearing means the login
                                // screen starts with no stored userId or sessionId.
                                sharedPreference.clearSharedPreference()
                                showToast(this@TechnicianDashboard, getString(R.string.session_exp))

                                startActivity(Intent(this@TechnicianDashboard,LoginActivity::class.java))
                            }
                        }
                        else {
                            // Reached for non-2xx HTTP replies, where no body is parsed.
                            showToast(this@TechnicianDashboard, getString(R.string.server_error))
                        }
                    }

                    override fun onFailure(call: Call<TechnicianResponse>, t: Throwable) {
                        // Network or conversion failures land here and get the same message as an
                        // HTTP error.
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        showToast(this@TechnicianDashboard, getString(R.string.server_error))

                    }
                })
        } else {
            // Offline uses the server_error text too, and the progress overlay was never shown.
            showToast(this, getString(R.string.server_error))
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Uses the same reverse slide as the toolbar's back arrow, so both exits animate alike.
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }  
}
