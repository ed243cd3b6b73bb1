/*
 * Check-out screen. It reuses punch from CheckInActivity with attStatus 0 and the
 * getCheckOutStatus endpoint, so a successful check-out stores 0, stops LocationService and
 * returns to the attendance screen. Back and the toolbar leave with the reverse slide.
 */
package `in`.fennevel.generp.checkInOutModule.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityCheckOutBinding
import `in`.fennevel.generp.helpers.startNetworkCallback

class CheckOutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCheckOutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)

        binding.checkOutToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.punchOut.setOnClickListener {
            // Passing 0 means success stores attStatus 0 and stops location tracking.
            punch(binding.edtLocation, binding.progressBarLay.progressBarLayout, 0) { empId, sessionId, location, posit ->
                getCheckOutStatus(empId, sessionId, location, posit)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
