/*
 * Shows the details of one complaint visit. onCreate takes the complaint id from the launching
 * intent and the user and session ids from SharedPreference, then calls loadVisitDetails, which
 * asks the server through Retrofit. The asynchronous callback hides the progress overlay and then
 * fills the text views, shows an error toast, or, if the server reports that the session is gone,
 * clears the stored preferences and opens LoginActivity. The follow-up button passes the same
 * complaint id on to FollowUpList.
 */
package `in`.fennevel.generp.technicianModule.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityViewVisitDetailsBinding
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.technicianModule.models.TechnicianResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewVisitDetails : AppCompatActivity() {

    private lateinit var binding: ActivityViewVisitDetailsBinding

    private lateinit var sharedPreference: SharedPreference

    /**
     * Only assigned inside onResponse, so it must not be read before a successful response has
     * arrived.
     */
    private lateinit var technicianResponse: TechnicianResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewVisitDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // To animate while creating the activity
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)

        // To start monitoring network connection
        startNetworkCallback(this)

        sharedPreference = SharedPreference(this)

        // To navigate back on top back button click
        binding.toolbar.setNavigationOnClickListener {
            finish()
            // This uses the same left slide as onBackPressed, so both ways of going back look
            // alike.
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }

        // To view followup details
        binding.viewFollowup.setOnClickListener {
            // If the intent has no complaintId extra, calling toString on the null gives the text
            // "null", and that text is what gets forwarded.
            startActivity(Intent(this, FollowUpList::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("complaintId",intent.getStringExtra("complaintId").toString()))
        }

        // The request starts as soon as the screen is created, so the views show their layout
        // defaults until the response arrives.
        loadVisitDetails(sharedPreference.getValueString("userId"),sharedPreference.getValueString("sessionId"),intent.getStringExtra("complaintId").toString())

    }

    private fun loadVisitDetails(empId: String?, sessionId: String?,complaintId:String?) {
        // When offline, no request is made, the overlay never appears and only a toast is shown.
        if (isNetworkAvailable(this)) {
            // Both onResponse and onFailure hide this overlay again, so it cannot stay up after
            // the call ends.
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            val apiInterface = ApiClient.buildService(ApiInterface::class.java)
            apiInterface.loadVisitDetails(empId,sessionId,complaintId)
                .enqueue(object : Callback<TechnicianResponse> {
                    override fun onResponse(
                        call: Call<TechnicianResponse>,
                        response: Response<TechnicianResponse>
                    ) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        // Only HTTP 2xx codes count as success. Any other status shows the
                        // server_error toast.
                        if (response.isSuccessful) {
                            technicianResponse = response.body()!!
                            // Only the value 1 counts as a live session. Any other value, such as
                            // 0, is handled as an expired session.
                            if (technicianResponse.session_exists == 1) {
                                // Any non-zero error shows try_again and leaves every field
                                // unchanged.
                                if (technicianResponse.error == 0) {
                                    binding.companyName.text = technicianResponse.complaint_details.cname
                                    binding.mobileNumber.text = technicianResponse.complaint_details.mob1
                                    binding.personNumber.text = technicianResponse.complaint_details.mob2
                                    binding.mail.text = technicianResponse.complaint_details.mail
                                    binding.genId.text = technicianResponse.complaint_details.gen_hash_id
                                    binding.productName.text = technicianResponse.complaint_details.spname
                                    binding.engineNumber.text = technicianResponse.complaint_details.engine_no
                                    binding.engineModel.text = technicianResponse.complaint_details.engine_model
                                    binding.address.text = technicianResponse.complaint_details.address
                                    binding.supplyDate.text = technicianResponse.complaint_details.date_of_supply
                                    binding.complaintId.text = technicianResponse.complaint_details.complaint_id
                                    binding.complaintDescription.text = technicianResponse.complaint_details.complaint_desc
                                    binding.openedDate.text = technicianResponse.complaint_details.opened_date
                                    binding.complaintType.text = technicianResponse.complaint_details.complaint_type
                                } else {
                                    this@ViewVisitDetails.showToast(getString(R.string.try_again))
                                }
                            } else {
                                // finish does not stop the lines after it. The preferences are
                                // still cleared, so the old userId and sessionId are not reused,
                                // and then login opens.
                                finish()
                                sharedPreference.clearSharedPreference()
                                showToast(getString(R.string.session_exp))
                                startActivity(Intent(this@ViewVisitDetails, LoginActivity::class.java))
                            }
                        } else {
                            this@ViewVisitDetails.showToast(getString(R.string.server_error))
                        }
                    }

                    // Reached when no usable response arrives, for example on a network failure or
                    // a body that cannot be parsed. It shows the same toast as a non-2xx status.
                    override fun onFailure(call: Call<TechnicianResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        this@ViewVisitDetails.showToast(getString(R.string.server_error))
                    }
                })

        } else {
            this.showToast(getString(R.string.no_network))
        }
    }


    /**
     * super closes the screen first. The override only adds the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // To animate on back press
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
