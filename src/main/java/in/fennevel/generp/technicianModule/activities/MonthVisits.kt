/*
 * Shows the current user's visits, fetched by employee and session id. onCreate prepares the list
 * and toolbar, then calls loadMonthVisitsList only when a userId is stored. The request's callback
 * attaches MonthVisitsAdapter when items come back. It shows the noData view for an empty list or
 * for error code 1, and shows a toast for other errors. If the server reports that the session no
 * longer exists, it clears the stored session and opens the login screen.
 */
package `in`.fennevel.generp.technicianModule.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityMonthVisitsBinding
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.technicianModule.adapters.MonthVisitsAdapter
import `in`.fennevel.generp.technicianModule.models.TechnicianResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MonthVisits : AppCompatActivity() {

    private lateinit var binding: ActivityMonthVisitsBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var sharedPreference: SharedPreference
    /**
     * Set only from a successful reply inside the callback. It is never read before that point.
     */
    private lateinit var technicianResponse: TechnicianResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonthVisitsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)

        //Network availability check
        startNetworkCallback(this)

        //Shared Preference
        sharedPreference = SharedPreference(this)
        linearLayoutManager = LinearLayoutManager(this)
        binding.monthVisitsRecyclerView.layoutManager = linearLayoutManager
        // Same list setup as the follow-up screen: a vertical LinearLayoutManager and a fixed-size
        // RecyclerView.
        binding.monthVisitsRecyclerView.setHasFixedSize(true)

        //ToolBar operations
        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }

        //Service call - Get Month Visits List
        sharedPreference.getValueString("userId")?.let {
            val sessionId = sharedPreference.getValueString("sessionId")
            loadMonthVisitsList(it, sessionId!!)
        }
    }

    /**
     * Does nothing but show a toast when there is no network. Otherwise it shows the progress
     * overlay, and both callbacks hide it before doing anything else.
     */
    private fun loadMonthVisitsList(employeeId: String, sessionId: String) {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            val apiService = ApiClient.buildService(ApiInterface::class.java)
            val request = apiService.getMonthVisitsList(employeeId, sessionId)

            request.enqueue(object : Callback<TechnicianResponse> {
                override fun onResponse(
                    call: Call<TechnicianResponse>,
                    response: Response<TechnicianResponse>
                ) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    if (response.isSuccessful) {
                        // A successful status with an empty body makes !! throw.
                        technicianResponse = response.body()!!
                        if (technicianResponse.session_exists == 1) {
                            // Error codes map to views. Code 0 with three items attaches the
                            // adapter. Code 0 with no items, or code 1, shows noData. Any other
                            // code, such as 2, shows the try-again toast.
                            if (technicianResponse.error == 0) {
                                if (technicianResponse.list.isNotEmpty()) {
                                    binding.monthVisitsRecyclerView.adapter =
                                        MonthVisitsAdapter(
                                            this@MonthVisits,
                                            technicianResponse.list
                                        )
                                } else {
                                    // Unlike on the follow-up screen, the RecyclerView is not
                                    // hidden here; it simply has no adapter.
                                    binding.noData.visibility = View.VISIBLE
                                }
                            } else if (technicianResponse.error == 1) {
                                binding.noData.visibility = View.VISIBLE
                            } else {
                                showToast(this@MonthVisits, getString(R.string.try_again))
                            }
                        } else {
                            // Any session_exists value other than 1 clears all stored preferences
                            // and replaces this screen with the login screen.
                            finish()
                            sharedPreference.clearSharedPreference()
                            showToast(this@MonthVisits, getString(R.string.session_exp))
                            startActivity(Intent(this@MonthVisits, LoginActivity::class.java))
                        }
                    } else {
                        showToast(this@MonthVisits, getString(R.string.server_error))
                    }
                }

                // Network and parsing failures get the same server-error toast as a non-2xx reply.
                override fun onFailure(call: Call<TechnicianResponse>, t: Throwable) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    showToast(this@MonthVisits, getString(R.string.server_error))
                }
            })

        } else {
            showToast(this, getString(R.string.no_network))
        }
    }

    /**
     * Matches the toolbar's exit animation, so leaving by either route looks the same.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
