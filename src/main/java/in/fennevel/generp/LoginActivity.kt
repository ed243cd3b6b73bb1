/*
 * Login screen that checks the typed email and password and sends them to the login API together
 * with a stored token, the device id and a text of device details. When the server accepts, it
 * saves the session fields in SharedPreference, opens DashboardActivity and closes itself. When it
 * refuses, it shows the server's message. The device id is read once in onCreate and shared by the
 * login request and the dialog that copies or shares it. The progress overlay is shown before the
 * request and hidden in both callbacks.
 */
package `in`.fennevel.generp

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import `in`.fennevel.generp.databinding.ActivityLoginBinding
import `in`.fennevel.generp.databinding.AlertDeviceidBinding
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.models.StatusResponse
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var sharedPreference: SharedPreference
    /**
     * Becomes an empty string through orEmpty when Settings returns no ANDROID_ID, so the dialog
     * and the request never get null.
     */
    private lateinit var deviceId: String

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startNetworkCallback(this)
        sharedPreference = SharedPreference(this)
        deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

        binding.showPass.setOnClickListener {
            // A masked field switches to HideReturnsTransformationMethod, which shows the text;
            // any other state switches back to masking.
            binding.password.transformationMethod =
                if (binding.password.transformationMethod is PasswordTransformationMethod) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            // Keeps the cursor at the end of the text after the switch.
            binding.password.setSelection(binding.password.text.length)
        }

        binding.showDeviceId.setOnClickListener { showDeviceIdDialog() }

        binding.login.setOnClickListener {
            // Only the email is trimmed; spaces typed in the password are sent as they are.
            val email = binding.email.text.toString().trim()
            val password = binding.password.text.toString()
            // Only the first empty field gets an error; when both are empty, only the email is
            // marked and no request is made.
            when {
                email.isEmpty() -> binding.email.error = "Enter Email"
                password.isEmpty() -> binding.password.error = "Enter Password"
                else -> login(email, password)
            }
        }
    }

    private fun showDeviceIdDialog() {
        val alert = AlertDeviceidBinding.inflate(layoutInflater)
        alert.txtDeviceId.text = deviceId
        // The copy button puts the id on the clipboard as plain text labelled "Device ID".
        alert.copyDeviceid.setOnClickListener {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("Device ID", deviceId))
            showToast(this, "Device ID Copied")
        }
        alert.share.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, deviceId)
            startActivity(Intent.createChooser(share, "Share Device ID"))
        }
        AlertDialog.Builder(this).setTitle("Device ID").setView(alert.root).show()
    }

    private fun login(email: String, password: String) {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            // An empty string is sent when nothing is stored under "fcmToken" in the "fcm"
            // preferences.
            val token = getSharedPreferences("fcm", MODE_PRIVATE).getString("fcmToken", null).orEmpty()
            val deviceDetails = "Manufacturer: ${Build.MANUFACTURER}, Model: ${Build.MODEL}, SDK Version: ${Build.VERSION.SDK_INT}"
            ApiClient.buildService(ApiInterface::class.java)
                .getLoginStatus(email, password, token, deviceId, deviceDetails)
                .enqueue(object : Callback<StatusResponse> {
                    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        if (response.isSuccessful) {
                            // A successful response without a body throws here.
                            val status = response.body()!!
                            // Error 0 means the login was accepted; any other value shows the
                            // server's message and keeps the screen open.
                            if (status.error == 0) {
                                sharedPreference.save("userId", status.emp_id)
                                sharedPreference.save("sessionId", status.session_id)
                                sharedPreference.save("userName", status.emp_name)
                                // attStatus starts with the server's attendance state, and punch
                                // later overwrites it with 1 or 0.
                                sharedPreference.save("loginStatus", 1)
                                sharedPreference.save("attStatus", status.att_status)
                                startActivity(Intent(this@LoginActivity, DashboardActivity::class.java))
                                // Finishing takes the login screen off the back stack, so Back
                                // from the dashboard does not return here.
                                finish()
                            } else {
                                showToast(this@LoginActivity, status.message)
                            }
                        } else {
                            // Non-2xx answers are handled here; the entered fields are kept so the
                            // user can try again.
                            showToast(this@LoginActivity, getString(R.string.try_again))
                        }
                    }

                    // Reached when there is no usable answer at all, for example when the
                    // connection fails or the body cannot be parsed.
                    override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        showToast(this@LoginActivity, getString(R.string.server_error))
                    }
                })
        } else {
            showToast(this, getString(R.string.no_network))
        }
    }
}
