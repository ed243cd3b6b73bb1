/*
 * Shows the follow-up entries for one complaint. onCreate sets up the list and the toolbar, then
 * reads the stored user and session ids and the complaint id from the launching Intent, and passes
 * all three to loadFollowupList. That method sends one asynchronous request. Its callback then
 * does one of four things: fills the RecyclerView through FollowUpListAdapter, shows the
 * empty-state view, shows an error toast, or sends the user back to login when the server reports
 * that the session no longer exists.
 */
package `in`.fennevel.generp.technicianModule.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityFollowUpListBinding
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.technicianModule.adapters.FollowUpListAdapter
import `in`.fennevel.generp.technicianModule.models.TechnicianResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowUpList : AppCompatActivity() {

    private lateinit var binding: ActivityFollowUpListBinding
    private lateinit var sharedPreference: SharedPreference
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds the most recent parsed reply. It is assigned only inside the request callback, so
     * reading it before a reply arrives throws.
     */
    private lateinit var technicianResponse: TechnicianResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFollowUpListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Plays the entry animation. The toolbar button and onBackPressed play the mirrored exit
        // pair.
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)

        //Network availability check
        startNetworkCallback(this)

        //Shared Preference
        sharedPreference = SharedPreference(this)
        linearLayoutManager = LinearLayoutManager(this)
        binding.followUpRecyclerView.layoutManager = linearLayoutManager
        // A fixed size lets the RecyclerView skip re-measuring itself when its adapter contents
        // change.
        binding.followUpRecyclerView.setHasFixedSize(true)

        //ToolBar operations
        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }

        //Service call - Get Follow Up List
        val userId = sharedPreference.getValueString("userId")
        val sessionId = sharedPreference.getValueString("sessionId")
        // Calling toString on the nullable extra turns a missing complaintId into the text "null",
        // and that text is sent to the server as the id.
        val complaintId = intent.getStringExtra("complaintId").toString()
        loadFollowupList(userId, sessionId, complaintId)
    }

    /**
     * Sends a request only when a network is available; otherwise it shows a toast and sends
     * nothing. The progress overlay is shown before enqueue and hidden first thing in both
     * callbacks, so it never stays up after a reply or a failure.
     */
    private fun loadFollowupList(userId: String?, sessionId: String?, complaintId: String) {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            val apiService = ApiClient.buildService(ApiInterface::class.java)
            val request =
                apiService.getFollowupList(userId, sessionId, complaintId)
            request.enqueue(object : Callback<TechnicianResponse> {
                override fun onResponse(
                    call: Call<TechnicianResponse>,
                    response: Response<TechnicianResponse>

                ) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    if (response.isSuccessful) {
                        // If the status is successful but the body is empty, the !! throws here.
                        technicianResponse = response.body()!!
                        // session_exists must be exactly 1. Any other value, such as 0, is handled
                        // as an expired session.
                        if (technicianResponse.session_exists == 1) {
                            if (technicianResponse.error == 0) {
                                if (technicianResponse.list.isNotEmpty()) {
                                    //setting adapter
                                    binding.followUpRecyclerView.adapter =
                                        FollowUpListAdapter(
                                            technicianResponse.list
                                        )
                                } else {
                                    // An empty list hides the RecyclerView and shows the noData
                                    // view, and no adapter is attached.
                                    binding.followUpRecyclerView.visibility = View.GONE
                                    binding.noData.visibility = View.VISIBLE
                                }
                            } else {
                                showToast(this@FollowUpList, getString(R.string.try_again))
                            }
                        } else {
                            // Closes this screen and clears every stored preference, including
                            // userId and sessionId, before opening the login screen.
                            finish()
                            sharedPreference.clearSharedPreference()
                            showToast(this@FollowUpList, getString(R.string.session_exp))
                            startActivity(Intent(this@FollowUpList, LoginActivity::class.java))
                        }
                    } else
                        showToast(this@FollowUpList, getString(R.string.server_error))
                }

                // Retrofit calls this for transport or parsing failures. It shows the same toast
                // as a non-2xx status.
                override fun onFailure(call: Call<TechnicianResponse>, t: Throwable) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    showToast(this@FollowUpList, getString(R.string.server_error))
                }
            })

        } else {
            showToast(this, getString(R.string.no_network))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
