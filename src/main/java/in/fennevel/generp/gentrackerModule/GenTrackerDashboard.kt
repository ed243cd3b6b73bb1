/*
 * Shows the generator-tracker menu and starts the screen each tile leads to. Two tiles open
 * QRScanner with an actName extra that differs between them, and the other two open their
 * activities directly. Leaving by the toolbar or the back button finishes the screen with a
 * left-slide animation.
 */
package `in`.fennevel.generp.gentrackerModule

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityGenTrackerDashboardBinding
import `in`.fennevel.generp.gentrackerModule.activities.QRScanner
import `in`.fennevel.generp.gentrackerModule.activities.TagGeneratorActivity
import `in`.fennevel.generp.gentrackerModule.activities.TagLocationActivity

class GenTrackerDashboard : AppCompatActivity() {
    private lateinit var binding: ActivityGenTrackerDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenTrackerDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Plays the slide-in animation as this screen enters.
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)

        binding.trackerToolbar.setNavigationOnClickListener {
            finish()
            // Called after finish() so that the reverse slide replaces the default exit animation.
            overridePendingTransition(
                R.anim.activity_slide_in_left,
                R.anim.activity_slide_out_right
            )
        }
        binding.apply {
            // QRScanner gets actName "generatorDetails" here and "registerComplaint" below. The
            // two intents differ only in this value.
            generatorDetailsLay.setOnClickListener{
                startActivity(Intent(this@GenTrackerDashboard, QRScanner::class.java).putExtra("actName", "generatorDetails"))
            }
            registerComplaintLay.setOnClickListener {
                startActivity(
                    Intent(
                        this@GenTrackerDashboard,
                        QRScanner::class.java
                    ).putExtra("actName", "registerComplaint")
                )
            }
            // These two tiles start their activities without any extras.
            tagLocationLay.setOnClickListener{
                startActivity(Intent(this@GenTrackerDashboard, TagLocationActivity::class.java))
            }
            tagGeneratorsLay.setOnClickListener{
                startActivity(Intent(this@GenTrackerDashboard, TagGeneratorActivity::class.java))
            }
        }

    }

    /**
     * Replaces the default back handling with the same finish and reverse animation used by the
     * toolbar's navigation button.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
