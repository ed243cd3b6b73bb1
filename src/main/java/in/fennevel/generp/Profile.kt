/*
 * Shows the signed-in user's profile fetched from the server, lets the user sign out, and lets
 * them pick a new profile picture from the gallery or camera. onCreate reads userId and sessionId
 * from SharedPreference and hands them to loadProfile, and the logout dialog reads the same keys
 * for logoutStatus. Both requests go through ApiClient's ApiInterface, toggle the shared progress
 * overlay, store the body in profileResponse and treat session_exists other than 1 as an expired
 * session that clears preferences and opens LoginActivity. Picked images return through
 * onActivityResult, matched by request code, and are set on the image views; nothing here sends
 * them to the server.
 */
package `in`.fennevel.generp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.squareup.picasso.Picasso
import `in`.fennevel.generp.databinding.ActivityProfileBinding
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.URIPathHelper
import `in`.fennevel.generp.helpers.isMyServiceRunning
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.models.ProfileResponse
import `in`.fennevel.generp.roomDatabase.LogsViewModel
import `in`.fennevel.generp.roomDatabase.ServerLogger
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.services.LocationService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Profile : AppCompatActivity() {
    /**
     * Uri of the last gallery pick; stays null until onActivityResult receives a successful
     * pickImage result.
     */
    private var imageUri: Uri? = null
    private lateinit var sharedPreference: SharedPreference
    private lateinit var builder: AlertDialog.Builder
    /**
     * Request codes for the two picker intents; they must differ so onActivityResult can tell a
     * gallery result from a camera result.
     */
    private val pickImage = 100
    private val pickCamera = 200
    /**
     * Assigned only inside a successful response callback and read right after in that same
     * callback, so it is never read before assignment here.
     */
    private lateinit var profileResponse: ProfileResponse
    private lateinit var vm: LogsViewModel
    private lateinit var binding: ActivityProfileBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        startNetworkCallback(this)

        sharedPreference = SharedPreference(this)

        // Scoped to this activity; it is handed to ServerLogger when the user signs out.
        vm = ViewModelProviders.of(this)[LogsViewModel::class.java]

        // Read once here for the first load; the logout handler reads the keys again at click
        // time.
        val userID = sharedPreference.getValueString("userId")
        val sessionID = sharedPreference.getValueString("sessionId")

        // Runs asynchronously, so the profile views stay empty until the response callback fills
        // them.
        loadProfile(userID, sessionID)

        binding.profileToolbar.setNavigationOnClickListener { finish() }

        binding.versionCode.text = "Version v${BuildConfig.VERSION_NAME}"

        binding.logOut.setOnClickListener { showLogoutDialog() }

        binding.profileImage.setOnClickListener { showAlertDialog() }
    }

    private fun showLogoutDialog() {
        builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle("Confirm Log Out")
            setMessage("${sharedPreference.getValueString("userName")}, you are signing out from ${getString(R.string.app_name)} app on this device.")
            // Back press and outside touches cannot dismiss the dialog, so the user must press one
            // of the two buttons.
            setCancelable(false)
            // The positive button only dismisses, while the negative button labelled LOG OUT
            // carries out the logout.
            setPositiveButton("CANCEL") { dialog, _ ->
                dialog.cancel()
            }
            setNegativeButton("LOG OUT") { dialog, _ ->
                dialog.cancel()
                val empId = sharedPreference.getValueString("userId")
                val sessionId = sharedPreference.getValueString("sessionId")
                logoutStatus(empId, sessionId)
            }
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Signs the session out on the server, then on a 2xx reply clears local state, stops
     * LocationService and opens LoginActivity; without network it only shows a toast.
     */
    private fun logoutStatus(empId: String?, sessionId: String?) {
        if (isNetworkAvailable(this)) {
            // Logged before the request is sent, so the entry is written even when the request
            // later fails.
            ServerLogger().info(applicationContext, vm, "Employee LoggedOut")
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            binding.progressBarLay.progressText.text = "Signing Out ....."
            val result = ApiClient.buildService(ApiInterface::class.java)
            val request = result.getlogoutStatus(empId, sessionId)
            // Retrofit on Android runs these callbacks on the main thread, so they update views
            // directly.
            request.enqueue(object : Callback<ProfileResponse> {
                override fun onResponse(
                    call: Call<ProfileResponse>,
                    response: Response<ProfileResponse>
                ) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    if (response.isSuccessful) {
                        profileResponse = response.body()!!
                        // Both branches clear preferences, stop the service and open login; they
                        // differ only in the toast, e.g. session_exists 1 shows logout_toast and 0
                        // shows session_exp.
                        if (profileResponse.session_exists == 1) {
                            // finish() only marks the activity to close, so the cleanup and
                            // startActivity calls below still run on this instance.
                            this@Profile.finish()
                            sharedPreference.clearSharedPreference()

                            // The service is stopped only when it is running, so a user who never
                            // started tracking simply skips this step.
                            if (isMyServiceRunning(
                                    this@Profile,
                                    LocationService::class.java
                                )
                            ) {
                                LocationService.stopService(this@Profile, "Location Service Stopped")
                            }
                            showToast(this@Profile, getString(R.string.logout_toast))
                            startActivity(Intent(this@Profile, LoginActivity::class.java))
                        } else {
                            this@Profile.finish()
                            sharedPreference.clearSharedPreference()

                            if (isMyServiceRunning(
                                    this@Profile,
                                    LocationService::class.java
                                )
                            ) {
                                LocationService.stopService(this@Profile, "Location Service Stopped")
                            }
                            showToast(this@Profile, getString(R.string.session_exp))
                            startActivity(Intent(this@Profile, LoginActivity::class.java))
                        }
                    } else {
                        // A non-2xx reply leaves preferences untouched, so the user stays signed
                        // in and can try again.
                        showToast(
                            this@Profile,
                            getString(R.string.try_again)
                        )
                    }
                }

                // Transport or conversion failure: the overlay is hidden and preferences stay as
                // they are.
                override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    showToast(
                        this@Profile,
                        getString(R.string.server_error)
                    )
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
     * Fetches the profile for the given ids and fills the views; an expired session instead clears
     * preferences and returns to login.
     */
    private fun loadProfile(empId: String?, sessionId: String?) {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            val result = ApiClient.buildService(ApiInterface::class.java)
            val request = result.loadProfileDetails(empId, sessionId)
            request.enqueue(object : Callback<ProfileResponse> {
                override fun onResponse(
                    call: Call<ProfileResponse>,
                    response: Response<ProfileResponse>
                ) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    if (response.isSuccessful) {
                        profileResponse = response.body()!!
                        if (profileResponse.session_exists == 1) {
                            // The same URL is loaded into both image views; Picasso fetches
                            // asynchronously and sets each view when the image arrives.
                            Picasso.get().load(profileResponse.profile_pic)
                                .into(binding.bigImage)
                            Picasso.get().load(profileResponse.profile_pic)
                                .into(binding.profileImage)
                            binding.name.text = profileResponse.emp_name
                            binding.email.text = profileResponse.email_id
                            binding.company.text = profileResponse.company
                            binding.branch.text = profileResponse.branch_name
                            binding.designation.text = profileResponse.designation
                            binding.employeeId.text = profileResponse.emp_id
                            binding.mobileNumber.text = profileResponse.mobile_no
                        } else {
                            // Unlike the logout path, this expired-session path does not stop
                            // LocationService.
                            this@Profile.finish()
                            sharedPreference.clearSharedPreference()
                            showToast(this@Profile, getString(R.string.session_exp))
                            startActivity(Intent(this@Profile, LoginActivity::class.java))
                        }
                    } else {
                        showToast(
                            this@Profile,
                            getString(R.string.try_again)
                        )
                    }
                }

                override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    showToast(
                        this@Profile,
                        getString(R.string.server_error)
                    )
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
     * Offers gallery, camera or cancel as a list; indexes follow the array order, so index 2
     * (cancel) matches no branch and just closes the dialog.
     */
    private fun showAlertDialog() {
        val array =
            arrayOf<CharSequence>(getString(R.string.gallery),
                getString(R.string.camera),
                getString(R.string.cancel)
            )
        val ad = AlertDialog.Builder(this)
        ad.setTitle(getString(R.string.select_source))
        ad.setItems(array) { _, i ->
            when (i) {
                0 -> gallery()
                1 -> camera()
            }
        }
        val dialog = ad.create()
        dialog.show()
    }

    private fun gallery() {
        // ACTION_PICK with an image MIME type lets the user choose any image from an installed
        // gallery app.
        val gallery = Intent(Intent.ACTION_PICK)
        gallery.type = "image/*"
        startActivityForResult(gallery, pickImage)
    }

    private fun camera() {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap under the
        // "data" extra.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, pickCamera)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the result code and the request code must match, so a cancelled pick
        // (RESULT_CANCELED) leaves the current images unchanged.
        if (resultCode == RESULT_OK && requestCode == pickImage) {
            imageUri = data?.data
            binding.profileImage.setImageURI(imageUri)
            binding.bigImage.setImageURI(imageUri)
            imageUri?.let { URIPathHelper().getPath(this, it) }
        }
        // Only profileImage takes the camera thumbnail; bigImage keeps its previous picture.
        if (resultCode == RESULT_OK && requestCode == pickCamera && data != null) {
            binding.profileImage.setImageBitmap(data.extras?.get("data") as Bitmap)
        }
    }
}
