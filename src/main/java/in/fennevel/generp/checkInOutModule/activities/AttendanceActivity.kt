/*
 * Attendance screen plus two helpers used by the other check-in screens. loadAttendance runs on
 * every onResume and on pull-to-refresh. It goes through request(), which builds the API call from
 * the stored userId and sessionId, shows the progress overlay and handles an expired session by
 * clearing the preferences and opening login. The answer fills the status text, the history list
 * and the check-in/out button. statusText turns att_status into a label for this screen and for
 * punch.
 */
package `in`.fennevel.generp.checkInOutModule.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.checkInOutModule.adapters.AttendanceAdapter
import `in`.fennevel.generp.checkInOutModule.models.CheckInOutResponse
import `in`.fennevel.generp.databinding.ActivityAttendanceBinding
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendanceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAttendanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.swipeToRefresh.setOnRefreshListener { loadAttendance() }
        binding.viewHistory.setOnClickListener { startActivity(Intent(this, CalenderActivity::class.java)) }
    }

    /**
     * Reloading on resume shows the new state after CheckInActivity or CheckOutActivity finishes
     * and returns here.
     */
    override fun onResume() {
        super.onResume()
        loadAttendance()
    }

    private fun loadAttendance() {
        // The swipe spinner stops at once; the progress overlay shows the request instead.
        binding.swipeToRefresh.isRefreshing = false
        request(binding.progressBarLay.progressBarLayout, { empId, sessionId -> getAttendanceList(empId, sessionId) }) {
            binding.txtAttendance.text = it.statusText()
            binding.recyclerView.adapter = AttendanceAdapter(it.att_history)
            // Check-in is refused once today has a record, so nothing is offered after checking out.
            binding.checkInOut.visibility = if (it.att_status == 2) View.GONE else View.VISIBLE
            // Status 0 offers "Check In" and opens CheckInActivity. Any other visible status,
            // including values other than 1, offers "Check Out" and opens CheckOutActivity.
            binding.checkInOut.text = if (it.att_status == 0) "Check In" else "Check Out"
            val screen = if (it.att_status == 0) CheckInActivity::class.java else CheckOutActivity::class.java
            binding.checkInOut.setOnClickListener { startActivity(Intent(this, screen)) }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}

/**
 * Any value other than 0 and 1 is treated as checked out; for example, 2 gives "Checked Out at "
 * followed by outtime.
 */
internal fun CheckInOutResponse.statusText() = when (att_status) {
    0 -> "Not Checked In"
    1 -> "Checked In at $intime"
    else -> "Checked Out at $outtime"
}

/**
 * Sends the attendance request [call] makes from the stored ids behind the [progress] overlay; an answer with a live
 * session goes to [done], an expired one returns to login.
 */
internal fun Activity.request(
    progress: View,
    call: ApiInterface.(empId: String, sessionId: String) -> Call<CheckInOutResponse>,
    done: (CheckInOutResponse) -> Unit
) {
    // With no network, it shows a toast and returns before the overlay appears or a call is made.
    if (!isNetworkAvailable(this)) return showToast(this, getString(R.string.no_network))
    val sharedPreference = SharedPreference(this)
    progress.visibility = View.VISIBLE
    // call is an extension lambda on the built ApiInterface, so each caller picks the endpoint.
    // Ids that are not stored are sent as empty strings.
    ApiClient.buildService(ApiInterface::class.java).call(
        sharedPreference.getValueString("userId").orEmpty(),
        sharedPreference.getValueString("sessionId").orEmpty()
    ).enqueue(object : Callback<CheckInOutResponse> {
        override fun onResponse(call: Call<CheckInOutResponse>, response: Response<CheckInOutResponse>) {
            progress.visibility = View.GONE
            val checkInOutResponse = response.body()
            // A missing body is treated like a non-2xx answer, so nothing reaches done.
            if (!response.isSuccessful || checkInOutResponse == null) {
                showToast(this@request, getString(R.string.try_again))
            } else if (checkInOutResponse.session_exists == 1) {
                // done receives any live-session answer whatever its error field, so callers such
                // as punch check error themselves.
                done(checkInOutResponse)
            } else {
                // Finishing first keeps this screen out of the back stack behind login. Clearing
                // the ids makes the splash open login next time.
                finish()
                sharedPreference.clearSharedPreference()
                showToast(this@request, getString(R.string.session_exp))
                startActivity(Intent(this@request, LoginActivity::class.java))
            }
        }

        override fun onFailure(call: Call<CheckInOutResponse>, t: Throwable) {
            progress.visibility = View.GONE
            showToast(this@request, getString(R.string.server_error))
        }
    })
}
