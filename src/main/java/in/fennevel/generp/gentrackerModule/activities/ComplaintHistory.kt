/*
 * Lists the complaint history of one generator. It sends the stored userId and sessionId and the
 * "genId" extra to the complaint history API. It then shows either the list through
 * ComplaintHistoryAdapter or the no-data view. An expired session clears the stored preferences
 * and opens login. The progress overlay covers the request and is hidden in both callbacks.
 */
package `in`.fennevel.generp.gentrackerModule.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityComplaintHistoryBinding
import `in`.fennevel.generp.gentrackerModule.adapters.ComplaintHistoryAdapter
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

/** Complaints of the generator named by the "genId" extra. */
class ComplaintHistory : AppCompatActivity() {
    private lateinit var binding: ActivityComplaintHistoryBinding
    private lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComplaintHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)
        sharedPreference = SharedPreference(this)
        binding.complaintHistoryList.layoutManager = LinearLayoutManager(this)

        // The toolbar closes the screen directly, with the same reverse slide as Back.
        binding.complaintHistoryToolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }
        // toString turns a missing value into the text "null", which is then sent as it is, unlike
        // request's orEmpty.
        loadComplaintHistory(
            sharedPreference.getValueString("userId").toString(),
            sharedPreference.getValueString("sessionId").toString(),
            intent.getStringExtra("genId").toString()
        )
    }

    private fun loadComplaintHistory(userId: String, sessionId: String, genId: String) {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            ApiClient.buildService(ApiInterface::class.java).getComplaintHistoryList(userId, sessionId, genId)
                .enqueue(object : Callback<GenTrackerResponse> {
                    override fun onResponse(call: Call<GenTrackerResponse>, response: Response<GenTrackerResponse>) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        if (response.isSuccessful) {
                            // A successful response without a body throws here.
                            val genTrackerResponse = response.body()!!
                            if (genTrackerResponse.session_exists == 1) {
                                // An unknown generator (error 1) has no complaints either.
                                if (genTrackerResponse.error == 0 && genTrackerResponse.list.isNotEmpty()) {
                                    binding.complaintHistoryList.adapter =
                                        ComplaintHistoryAdapter(this@ComplaintHistory, genTrackerResponse.list)
                                } else {
                                    binding.complaintHistoryList.visibility = View.GONE
                                    binding.noData.visibility = View.VISIBLE
                                }
                            } else {
                                // Finishing first keeps this screen out of the back stack behind
                                // login, and clearing the ids makes the splash open login next
                                // time.
                                finish()
                                sharedPreference.clearSharedPreference()
                                showToast(this@ComplaintHistory, getString(R.string.session_exp))
                                startActivity(Intent(this@ComplaintHistory, LoginActivity::class.java))
                            }
                        } else showToast(this@ComplaintHistory, getString(R.string.try_again))
                    }

                    // A failed call hides the overlay and leaves the list empty without showing
                    // the no-data view.
                    override fun onFailure(call: Call<GenTrackerResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        showToast(this@ComplaintHistory, getString(R.string.server_error))
                    }
                })
        } else showToast(this, getString(R.string.no_network))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
