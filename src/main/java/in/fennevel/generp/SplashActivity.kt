/*
 * Start screen that decides where the app opens. It opens the login screen when either stored id
 * is missing. When both ids are stored, it first asks the server whether the session still exists.
 * Every path ends in open(), which starts the chosen screen and finishes this one.
 */
package `in`.fennevel.generp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import `in`.fennevel.generp.databinding.ActivitySplashBinding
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

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startNetworkCallback(this)
        sharedPreference = SharedPreference(this)

        // A missing value is null here, so a cleared preference file sends the user to login
        // without a request.
        val userId = sharedPreference.getValueString("userId")
        val sessionId = sharedPreference.getValueString("sessionId")
        if (userId != null && sessionId != null) checkSession(userId, sessionId)
        else open(LoginActivity::class.java)
    }

    private fun checkSession(empId: String, sessionId: String) {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            ApiClient.buildService(ApiInterface::class.java).getSessionExistsApi(empId, sessionId)
                .enqueue(object : Callback<StatusResponse> {
                    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
                        if (response.isSuccessful) {
                            // A session_exists value other than 1 counts as expired. A successful
                            // response with no body throws here.
                            if (response.body()!!.session_exists == 1) {
                                open(DashboardActivity::class.java)
                            } else {
                                // Clearing the stored ids makes the next launch go straight to
                                // login.
                                sharedPreference.clearSharedPreference()
                                showToast(this@SplashActivity, getString(R.string.session_exp))
                                open(LoginActivity::class.java)
                            }
                        } else {
                            // A failed check keeps the stored ids, so the next launch checks the
                            // session again.
                            showToast(this@SplashActivity, getString(R.string.try_again))
                            open(LoginActivity::class.java)
                        }
                    }

                    override fun onFailure(call: Call<StatusResponse>, t: Throwable) {
                        showToast(this@SplashActivity, getString(R.string.server_error))
                        open(LoginActivity::class.java)
                    }
                })
        } else {
            showToast(this, getString(R.string.no_network))
            open(LoginActivity::class.java)
        }
    }

    /**
     * Finishing keeps the splash out of the back stack behind either target screen.
     */
    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
        finish()
    }
}
