/*
 * Ties a generator id to an engine number on the server. The id comes from a text field, which a
 * QR scan can fill. Pressing the tag button with a non-empty id opens a dialog that asks for the
 * engine number. Submitting that dialog sends the user id, session id, generator id and engine
 * number through tagGenerator. The server reply decides the outcome: success closes the screen, a
 * reported error shows the server's message, and a lost session clears stored preferences and
 * sends the user to the login screen.
 */
package `in`.fennevel.generp.gentrackerModule.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.integration.android.IntentIntegrator
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityTagGeneratorBinding
import `in`.fennevel.generp.databinding.AlertEngineNumberBinding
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

/** Ties a generator id (its QR code), typed or scanned, to the generator with the engine number entered. */
class TagGeneratorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTagGeneratorBinding
    /**
     * Source of the stored "userId" and "sessionId" sent with each request; it is also cleared
     * when the server reports the session gone.
     */
    private lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTagGeneratorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)
        sharedPreference = SharedPreference(this)

        binding.tagGeneratorToolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }
        binding.tagGeneratorQRCode.setOnClickListener {
            // Scanning only fills the id field; the user still presses the tag button, so the
            // empty check there applies to scanned ids too.
            IntentIntegrator(this).setPrompt(getString(R.string.scan_a_code)).initiateScan(listOf(IntentIntegrator.QR_CODE))
        }
        binding.tagGenerator.setOnClickListener {
            val generatorId = binding.generatorId.text.toString().trim()
            if (generatorId.isEmpty()) binding.generatorId.error = "Enter Generator Id" else showEngineNumberDialog(generatorId)
        }
    }

    private fun showEngineNumberDialog(generatorId: String) {
        // A new dialog is built on every press, so no engine number or error state carries over
        // between attempts.
        val dialogBinding = AlertEngineNumberBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.CustomAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        // Shows the id being tagged, so the user can check it before entering the engine number.
        dialogBinding.engineId.text = generatorId
        dialogBinding.submit.setOnClickListener {
            val engineNo = dialogBinding.engineNumber.text.toString().trim()
            if (engineNo.isEmpty()) {
                dialogBinding.engineNumber.error = "Enter Engine Number"
            } else {
                // Closed before the request starts; if the request fails, the user stays on this
                // screen and can open the dialog again.
                dialog.dismiss()
                // getValueString returns null for a missing key, and toString turns that into the
                // text "null", which is then what gets sent.
                tagGenerator(
                    sharedPreference.getValueString("userId").toString(),
                    sharedPreference.getValueString("sessionId").toString(),
                    generatorId, engineNo
                )
            }
        }
        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun tagGenerator(userId: String, sessionId: String, generatorId: String, engineNo: String) {
        // Without a network, no request is made and only a toast is shown.
        if (isNetworkAvailable(this)) {
            // Shown while the call runs; both callbacks below hide it again.
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            ApiClient.buildService(ApiInterface::class.java).tagGenerator(userId, sessionId, generatorId, engineNo)
                .enqueue(object : Callback<GenTrackerResponse> {
                    override fun onResponse(call: Call<GenTrackerResponse>, response: Response<GenTrackerResponse>) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        // A non-2xx HTTP reply skips the body and shows the generic retry toast.
                        if (response.isSuccessful) {
                            val genTrackerResponse = response.body()!!
                            // session_exists is checked before error, so a reply whose
                            // session_exists is not 1 logs the user out whatever its error value.
                            if (genTrackerResponse.session_exists == 1) {
                                if (genTrackerResponse.error == 0) {
                                    showToast(this@TagGeneratorActivity, "Generator Tagged Successfully")
                                    finish()
                                    overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
                                } else showToast(this@TagGeneratorActivity, genTrackerResponse.message)
                            } else {
                                finish()
                                // Removes every stored key, not only the session values.
                                sharedPreference.clearSharedPreference()
                                showToast(this@TagGeneratorActivity, getString(R.string.session_exp))
                                startActivity(Intent(this@TagGeneratorActivity, LoginActivity::class.java))
                            }
                        } else showToast(this@TagGeneratorActivity, getString(R.string.try_again))
                    }

                    override fun onFailure(call: Call<GenTrackerResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        showToast(this@TagGeneratorActivity, getString(R.string.server_error))
                    }
                })
        } else showToast(this, getString(R.string.no_network))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // Anything not produced by the scanner goes to the default handling. A scan without
        // contents shows a toast. Unlike QRScanner, a successful scan here only fills the field.
        if (result == null) super.onActivityResult(requestCode, resultCode, data)
        else if (result.contents == null) showToast(this, "Unable to Get Details")
        else binding.generatorId.setText(result.contents)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
