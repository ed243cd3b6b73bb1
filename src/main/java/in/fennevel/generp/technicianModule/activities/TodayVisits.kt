/*
 * Lists the technician's visits for today, fetched from the server after the screen is built.
 * onCreate sets up the view binding, the vertical layout manager and the toolbar back action. It
 * calls loadTodayVisitsList only when a user id is stored, passing the stored session id with it.
 * The request's callback is the only place technicianResponse is assigned. It chooses between
 * binding a TodayVisitsAdapter, showing the no-data view, showing a toast, or ending the session
 * by clearing the preferences and opening LoginActivity. Slide animations run on entry and on both
 * back paths.
 */
package `in`.fennevel.generp.technicianModule.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityTodayVisitsBinding
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.technicianModule.adapters.TodayVisitsAdapter
import `in`.fennevel.generp.technicianModule.models.TechnicianResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TodayVisits : AppCompatActivity() {

    private lateinit var binding: ActivityTodayVisitsBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Source of the user id and session id for the request, wiped when the server says the session
     * no longer exists.
     */
    private lateinit var sharedPreference: SharedPreference
    /**
     * lateinit and set only once a successful response arrives, so no code may read it earlier.
     */
    private lateinit var technicianResponse: TechnicianResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTodayVisitsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)

        //Network availability check
        startNetworkCallback(this)

        //Shared Preference
        sharedPreference = SharedPreference(this)
        linearLayoutManager = LinearLayoutManager(this)
        binding.todayVisitsRecyclerView.layoutManager = linearLayoutManager
        // The list view's own dimensions do not depend on how many visits it holds, which lets the
        // RecyclerView avoid relaying itself out on adapter changes.
        binding.todayVisitsRecyclerView.setHasFixedSize(true)

        //ToolBar operations
        binding.toolbar.setNavigationOnClickListener {
            finish()
            // Applied after finish so leaving via the toolbar slides the same way as leaving via
            // back.
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }

        //Service call - Get Today Visits List
        sharedPreference.getValueString("userId")?.let {
            val sessionId = sharedPreference.getValueString("sessionId")
            // Relies on a session id being stored whenever a user id is.
            loadTodayVisitsList(it, sessionId!!)
        }
    }

    private fun loadTodayVisitsList(employeeId: String, sessionId: String) {
        // Offline, only a toast appears; there is no spinner and no later retry.
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            val apiService = ApiClient.buildService(ApiInterface::class.java)
            val request = apiService.getTodayVisitsList(employeeId, sessionId)

            request.enqueue(object : Callback<TechnicianResponse> {
                override fun onResponse(
                    call: Call<TechnicianResponse>,
                    response: Response<TechnicianResponse>
                ) {
                    // Cleared in both onResponse and onFailure so the spinner never outlives the
                    // request.
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    if (response.isSuccessful) {
                        // A 2xx response is expected to have a body.
                        technicianResponse = response.body()!!
                        // Only session_exists equal to 1 counts as a live session; every other
                        // value logs the user out.
                        if (technicianResponse.session_exists == 1) {
                            if (technicianResponse.error == 0) {
                                // error 0 with no items and error 1 both show the no-data view; an
                                // error of, say, 3 shows the try-again toast instead.
                                if (technicianResponse.list.isNotEmpty()) {
                                    binding.todayVisitsRecyclerView.adapter =
                                        TodayVisitsAdapter(
                                            this@TodayVisits,
                                            technicianResponse.list
                                        )
                                } else {
                                    binding.noData.visibility = View.VISIBLE
                                }
                            } else if (technicianResponse.error == 1) {
                                binding.noData.visibility = View.VISIBLE
                            } else {
                                showToast(this@TodayVisits, getString(R.string.try_again))
                            }
                        } else {
                            // Finishing before starting LoginActivity keeps this screen off the
                            // back stack, and clearing preferences removes the ended session.
                            finish()
                            sharedPreference.clearSharedPreference()
                            showToast(this@TodayVisits, getString(R.string.session_exp))
                            startActivity(Intent(this@TodayVisits, LoginActivity::class.java))
                        }
                    } else {
                        // Reached for non-2xx statuses, with the same message onFailure shows for
                        // transport errors.
                        showToast(this@TodayVisits, getString(R.string.server_error))
                    }
                }

                override fun onFailure(call: Call<TechnicianResponse>, t: Throwable) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    showToast(this@TodayVisits, getString(R.string.server_error))
                }
            })

        } else {
            showToast(this, getString(R.string.no_network))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Mirrors the entry transition set in onCreate.
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
