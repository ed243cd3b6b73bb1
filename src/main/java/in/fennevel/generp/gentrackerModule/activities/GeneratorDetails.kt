/*
 * Shows the details of one generator fetched from the server, opened with the extras "actName",
 * "generatorId" and, for the nearby-generators route, "location". In onCreate, the value of
 * actName picks one of two request methods and decides whether the navigate button appears. Each
 * request runs asynchronously through Retrofit and handles its reply in the same order: hide the
 * progress view, then check the session, then check the error code. A successful reply fills the
 * text views and stores genId, which the complaint-history button then passes on. An expired
 * session clears the stored preferences and opens the login screen.
 */
package `in`.fennevel.generp.gentrackerModule.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityGeneratorDetailsBinding
import `in`.fennevel.generp.gentrackerModule.models.GenTrackerResponse
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads userId and sessionId from SharedPreference and sends them with every request, along with
 * the generatorId extra.
 */
class GeneratorDetails : AppCompatActivity() {

    private lateinit var binding: ActivityGeneratorDetailsBinding
    /**
     * Assigned only inside the response callbacks, right before it is read, so no code path reads
     * it before a reply has arrived.
     */
    private lateinit var genTrackerResponse: GenTrackerResponse
    private lateinit var sharedPreference: SharedPreference
    private var genId: String = ""
    /**
     * Set once in onCreate and read twice there, once to pick the navigate button's visibility and
     * once to pick the endpoint.
     */
    private lateinit var actName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGeneratorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Plays the slide-in transition on entry; both exit paths play the left and right variants
        // to reverse it.
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);

        /*---------------- Network Checking --------------*/
        startNetworkCallback(this)

        sharedPreference = SharedPreference(this)

        /*---------------- Back Button -----------------*/
        binding.genDetailsToolbar.setNavigationOnClickListener {
            // finish comes first, so the overridden transition applies to the close this call
            // starts.
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }

        // A missing extra becomes the text "null" rather than a null value, so the comparisons
        // below never see null and fall to the else branches.
        actName = (intent.getStringExtra("actName") as String?).toString()
        if(actName == "NearByGenerators") {
            binding.navigate.visibility = View.VISIBLE
            // Expects the form "latitude,longitude", for example "12.97,77.59" splits into
            // ["12.97", "77.59"]; the parts are parsed only when the button is tapped.
            val loc = intent.getStringExtra("location").toString().split(",")
            binding.navigate.setOnClickListener {
                val strUri = String.format(
                    Locale.ENGLISH,
                    "http://maps.google.com/maps?q=loc:%f,%f",
                    loc[0].toDouble(), loc[1].toDouble()
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))
                // Starts the map viewer, which the system resolves from the ACTION_VIEW intent, in
                // a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }else{
            binding.navigate.visibility = View.GONE
        }

        /*---------------- Complaint History -----------------*/
        binding.complaintHistory.setOnClickListener {
            // genId is assigned only when a details response arrives with error 0; until a
            // successful load fills it, it stays empty and the tap does nothing.
            if (genId != "") {
                // ComplaintHistory receives the server's gen_id under the extra "genId", not the
                // generatorId extra this screen was opened with.
                val intent = Intent(this, ComplaintHistory::class.java)
                startActivity(intent.putExtra("genId",genId))
            }
        }

        // Both branches send the same arguments and parse the same response type; they differ in
        // endpoint and in how they handle error 1.
        if(actName == "NearByGenerators"){
            loadGeneratorDetailsInNearByGenerators(
                sharedPreference.getValueString("userId"),
                sharedPreference.getValueString("sessionId"),
                intent.getStringExtra("generatorId")
            )
        }else {
            loadGeneratorDetails(
                sharedPreference.getValueString("userId"),
                sharedPreference.getValueString("sessionId"),
                intent.getStringExtra("generatorId")
            )
        }
    }

    /*--------------------- Get Generator Details ---------------------*/
    private fun loadGeneratorDetails(empId: String?, sessionId:String?, generatorId: String?) {
        // When offline, no request is sent and no progress is shown; the screen keeps its layout
        // defaults apart from the toast.
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            // enqueue returns at once, and Retrofit on Android delivers the callback on the main
            // thread, so the views can be updated directly inside it.
            ApiClient.buildService(ApiInterface::class.java)
                .loadGeneratorDetails(empId, sessionId, generatorId)
                .enqueue(object : Callback<GenTrackerResponse> {
                    override fun onResponse(
                        call: Call<GenTrackerResponse>,
                        response: Response<GenTrackerResponse>
                    ) {
                        // The progress view is hidden before any branch, so it disappears whether
                        // the reply is handled as success, expiry, no data or error.
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        if (response.isSuccessful) {
                            // The body is asserted non-null with !!, and the later reads depend on
                            // it being present.
                            genTrackerResponse = response.body()!!
                            // Any value other than 1, including 0, counts as an expired session.
                            // The screen closes, the saved credentials are cleared, and the login
                            // screen opens.
                            if(genTrackerResponse.session_exists != 1){
                                finish()
                                sharedPreference.clearSharedPreference()
                                showToast(
                                    this@GeneratorDetails,
                                    getString(R.string.session_exp)
                                )
                                startActivity(
                                    Intent(
                                        this@GeneratorDetails, LoginActivity::class.java
                                    )
                                )
                            }else {
                                // 0 means data was found, 1 means no record, and any other code
                                // only shows a retry toast and leaves the screen as it was.
                                when (genTrackerResponse.error) {
                                    0 -> {
                                        binding.dataLay.visibility = View.VISIBLE
                                        // Storing this value is what activates the
                                        // complaint-history tap handler.
                                        genId = genTrackerResponse.gen_id
                                        binding.companyName.text = genTrackerResponse.aname
                                        binding.customerName.text = genTrackerResponse.cname
                                        binding.mobileNumber.text = genTrackerResponse.mob1
                                        binding.altNumber.text = genTrackerResponse.mob2
                                        binding.mail.text = genTrackerResponse.mail
                                        binding.address.text = genTrackerResponse.address
                                        binding.productName.text = genTrackerResponse.spname
                                        binding.engineSaleDate.text =
                                            genTrackerResponse.date_of_engine_sale
                                        binding.engineModel.text = genTrackerResponse.emodel
                                        binding.dispatchDate.text = genTrackerResponse.disp_date
                                        binding.dgNumber.text = genTrackerResponse.dg_set_no
                                        binding.supplyDate.text = genTrackerResponse.disp_date
                                        binding.batteryNumber.text = genTrackerResponse.btry_no
                                        binding.status.text = genTrackerResponse.status
                                    }
                                    1 -> {
                                        // In this route a "no record" reply closes the screen with
                                        // the back animation. The visibility changes that follow
                                        // run on the activity that is already finishing.
                                        finish()
                                        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
                                        binding.dataLay.visibility = View.GONE
                                        binding.noData.visibility = View.VISIBLE
                                    }
                                    else -> showToast(this@GeneratorDetails, getString(R.string.try_again))
                                }
                            }
                        } else {
                            // This covers replies with a non-2xx HTTP status; the body is not read
                            // in that case.
                            showToast(this@GeneratorDetails, getString(R.string.server_error))
                        }
                    }

                    // Called when no HTTP response was produced, for example after a connection
                    // error or a body that could not be converted.
                    override fun onFailure(call: Call<GenTrackerResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        showToast(this@GeneratorDetails, getString(R.string.server_error))
                    }
                })
        } else {
            // Same offline handling as the request above: one toast and no request.
            showToast(
                this,
                getString(R.string.no_network)
            )
        }
    }


    /*--------------------- Get Generator Details (from Near By Generators) ---------------------*/
    private fun loadGeneratorDetailsInNearByGenerators(empId: String?, sessionId:String?, generatorId: String?) {
        // Follows the same flow as loadGeneratorDetails but calls the nearby-generators endpoint,
        // and it keeps the screen open when there is no data.
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            ApiClient.buildService(ApiInterface::class.java)
                .loadGeneratorDetailsInNearByGenerators(empId, sessionId, generatorId)
                .enqueue(object : Callback<GenTrackerResponse> {
                    override fun onResponse(
                        call: Call<GenTrackerResponse>,
                        response: Response<GenTrackerResponse>
                    ) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        if (response.isSuccessful) {
                            genTrackerResponse = response.body()!!
                            // Any value other than 1 counts as expired, the same as in the other
                            // route: close the screen, clear the preferences, show the toast, open
                            // login.
                            if(genTrackerResponse.session_exists != 1){
                                finish()
                                sharedPreference.clearSharedPreference()
                                showToast(
                                    this@GeneratorDetails,
                                    getString(R.string.session_exp)
                                )
                                startActivity(
                                    Intent(
                                        this@GeneratorDetails, LoginActivity::class.java
                                    )
                                )
                            }else {
                                when (genTrackerResponse.error) {
                                    0 -> {
                                        binding.dataLay.visibility = View.VISIBLE
                                        // As in the other route, this assignment activates the
                                        // complaint-history button.
                                        genId = genTrackerResponse.gen_id
                                        binding.companyName.text = genTrackerResponse.aname
                                        binding.customerName.text = genTrackerResponse.cname
                                        binding.mobileNumber.text = genTrackerResponse.mob1
                                        binding.altNumber.text = genTrackerResponse.mob2
                                        binding.mail.text = genTrackerResponse.mail
                                        binding.address.text = genTrackerResponse.address
                                        binding.productName.text = genTrackerResponse.spname
                                        binding.engineSaleDate.text =
                                            genTrackerResponse.date_of_engine_sale
                                        binding.engineModel.text = genTrackerResponse.emodel
                                        binding.dispatchDate.text = genTrackerResponse.disp_date
                                        binding.dgNumber.text = genTrackerResponse.dg_set_no
                                        binding.supplyDate.text = genTrackerResponse.disp_date
                                        binding.batteryNumber.text = genTrackerResponse.btry_no
                                        binding.status.text = genTrackerResponse.status
                                    }
                                    // Unlike the other route, error 1 keeps the activity open and
                                    // swaps the data layout for the no-data view.
                                    1 -> {
                                        binding.dataLay.visibility = View.GONE
                                        binding.noData.visibility = View.VISIBLE
                                    }
                                    else -> showToast(this@GeneratorDetails, getString(R.string.try_again))
                                }
                            }
                        } else {
                            // A non-2xx status shows a server-error toast and leaves the views
                            // unchanged.
                            showToast(this@GeneratorDetails, getString(R.string.server_error))
                        }
                    }

                    // On a transport or conversion failure, the progress view is hidden and the
                    // same server-error toast is shown as for a bad status.
                    override fun onFailure(call: Call<GenTrackerResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        showToast(this@GeneratorDetails, getString(R.string.server_error))
                    }
                })
        } else {
            showToast(
                this,
                getString(R.string.no_network)
            )
        }
    }

    /**
     * Plays the same reverse slide as the toolbar's back arrow, so both ways of leaving look the
     * same.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right);
    }
}
