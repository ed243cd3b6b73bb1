/*
 * Lets the user pick a part by typing its ID or scanning a QR code, then opens PartDetails with
 * that ID in the "partId" extra. onCreate wires the toolbar, the submit button and the scanner. A
 * scan result comes back through onActivityResult, which opens the same screen. Leaving by the
 * toolbar arrow or the back button plays the reverse slide animation.
 */
package `in`.fennevel.generp.inventoryModule.activities

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityInventoryBinding
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.inventoryModule.activities.models.BranchIdsResponse
import org.json.JSONException

class InventoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInventoryBinding
    private lateinit var sharedPreference: SharedPreference
    var branchList: ArrayList<BranchIdsResponse> = ArrayList()
    private var branchIdsResponse: BranchIdsResponse? = null
    /**
     * Created in onCreate, so the safe call in startQrScan does nothing until then.
     */
    private var qrScanIntegrator: IntentIntegrator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInventoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Entry slide; the two exit paths below use the mirrored left/right pair.
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)
        binding.run {
            inventoryToolbar.setNavigationOnClickListener {
                finish()
                overridePendingTransition(R.anim.activity_slide_in_left,R.anim.activity_slide_out_right)
            }
            sharedPreference = SharedPreference(this@InventoryActivity)
            qrCode.setOnClickListener { startQrScan() }
            qrScanIntegrator = IntentIntegrator(this@InventoryActivity)
            // Restricts the ZXing scanner to QR codes on the camera with ID 0, allows rotation,
            // beeps on a hit and keeps the barcode image.
            qrScanIntegrator?.run {
                setOrientationLocked(false)
                setPrompt(getString(R.string.scan_a_code))
                setDesiredBarcodeFormats("QR_CODE")
                setCameraId(0)
                setBeepEnabled(true)
                setBarcodeImageEnabled(true)
            }
            // Typed letters are uppercased as they are entered, so "ab12" is stored as "AB12".
            partId.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
            submit.setOnClickListener {
                // The text is trimmed first, so whitespace-only input counts as empty and marks
                // the field with an error instead of opening the details.
                if (partId.text.toString().trim().isEmpty()) partId.error = "Enter PartId"
                else startActivity(Intent(this@InventoryActivity, PartDetails::class.java).putExtra("partId", partId.text.toString().trim()))
            }
        }
    }

    private fun startQrScan() {
        qrScanIntegrator?.initiateScan()

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null for results that did not come from the scanner, and those fall through to
        // super.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Null contents means no code was read, for example when the user cancels the scan.
            if (result.contents == null) showToast(this, "Unable to Get Details")
            else try {
                startActivity(
                    Intent(
                        this,
                        PartDetails::class.java
                    ).putExtra("partId", result.contents)
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                showToast(this, e.toString())
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Same reverse animation as the toolbar's back arrow, so both exits look alike.
        overridePendingTransition(R.anim.activity_slide_in_left,R.anim.activity_slide_out_right)
    }
}
