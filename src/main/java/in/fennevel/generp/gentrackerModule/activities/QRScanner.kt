/*
 * Takes a generator id, typed into a field or read from a QR code, and forwards it to another
 * screen. Both routes end in openGenerator. The submit button checks the field first, while a scan
 * comes back through onActivityResult and is forwarded without being placed in the field. Which
 * screen opens depends only on the "actName" extra this activity was started with.
 */
package `in`.fennevel.generp.gentrackerModule.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.integration.android.IntentIntegrator
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityQRScannerBinding
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback

/** A generator id, typed or scanned, opens the screen named by the "actName" extra. */
class QRScanner : AppCompatActivity() {
    private lateinit var binding: ActivityQRScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQRScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)

        binding.qrToolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }
        binding.qrCode.setOnClickListener {
            // Limits the scanner to QR codes; the decoded text comes back through onActivityResult
            // below.
            IntentIntegrator(this).setPrompt(getString(R.string.scan_a_code)).initiateScan(listOf(IntentIntegrator.QR_CODE))
        }
        binding.submit.setOnClickListener {
            val generatorId = binding.generatorId.text.toString().trim()
            // The text is trimmed, so an id of only spaces counts as empty and just marks the
            // field with an error.
            if (generatorId.isEmpty()) binding.generatorId.error = "Enter Generator Id" else openGenerator(generatorId)
        }
    }

    private fun openGenerator(generatorId: String) {
        // Only the exact value "registerComplaint" picks RegisterComplaint; any other value, or no
        // extra at all, opens GeneratorDetails.
        val screen = if (intent.getStringExtra("actName") == "registerComplaint") RegisterComplaint::class.java
        else GeneratorDetails::class.java
        startActivity(Intent(this, screen).putExtra("generatorId", generatorId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result means the callback did not come from the scanner, so it goes on to the
        // default handling; null contents, as from a cancelled scan, only show a toast.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result == null) super.onActivityResult(requestCode, resultCode, data)
        else if (result.contents == null) showToast(this, "Unable to Get Details")
        else openGenerator(result.contents)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
