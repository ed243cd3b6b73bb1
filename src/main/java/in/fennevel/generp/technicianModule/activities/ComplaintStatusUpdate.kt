/*
 * Sends a technician's update for one complaint to the server, together with a photo of the
 * service report. The form is checked first. Only when it is complete does the user pick a gallery
 * image or take a camera picture. The returned image becomes a File, and updateComplaintStatus
 * uploads it as a multipart request with the form values, the stored user and session ids and the
 * "complaintId" extra. Success closes the screen, a lost session clears storage and opens the
 * login screen, and other failures show a retry or server-error toast.
 */
package `in`.fennevel.generp.technicianModule.activities

import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityComplaintStatusUpdateBinding
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.URIPathHelper
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.technicianModule.models.TechnicianResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Calendar
import java.util.Locale

class ComplaintStatusUpdate : AppCompatActivity() {

    private lateinit var binding: ActivityComplaintStatusUpdateBinding
    private lateinit var sharedPreference: SharedPreference
    /**
     * Holds the last parsed reply; it is set only inside onResponse.
     */
    private lateinit var technicianResponse: TechnicianResponse
    /**
     * Request codes that tell gallery results apart from camera results in onActivityResult.
     */
    private val pickImage = 100
    private val pickCamera = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComplaintStatusUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)
        sharedPreference = SharedPreference(this)

        binding.toolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }

        binding.inTime.setOnClickListener {
            val now = Calendar.getInstance()
            // A 24-hour picker that starts at the current time; the label is zero-padded, so hour
            // 9 and minute 5 give "09:05".
            TimePickerDialog(this, { _, hour, minute ->
                binding.inTime.text = String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }

        binding.scanNow.setOnClickListener {
            // Only the first failing check is reported. Spinner position 0 counts as no status
            // chosen.
            when {
                binding.complaintStatus.selectedItemPosition == 0 -> showToast(this, "Select Complaint Status")
                binding.inTime.text.isEmpty() -> showToast(this, "Select In Time")
                binding.feedback.text.isEmpty() -> binding.feedback.error = "Enter Feedback"
                binding.fsrNumber.text.isEmpty() -> binding.fsrNumber.error = "Enter FSR Number"
                binding.runningHours.text.isEmpty() -> binding.runningHours.error = "Enter Running Hours"
                else -> showAlertDialog()
            }
        }
    }

    private fun showAlertDialog() {
        val array = arrayOf<CharSequence>(getString(R.string.gallery), getString(R.string.camera), getString(R.string.cancel))
        val ad = AlertDialog.Builder(this)
        ad.setTitle(getString(R.string.select_source))
        ad.setItems(array) { _, i ->
            when (i) {
                // Index 2 is Cancel, which matches no branch, so choosing it just closes the
                // dialog.
                0 -> startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), pickImage)
                1 -> startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), pickCamera)
            }
        }
        ad.create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == pickImage) {
            // If any step gives null (no result data, no Uri, or no path found), nothing is
            // uploaded.
            data?.data?.let { URIPathHelper().getPath(this, it) }?.let { updateComplaintStatus(File(it)) }
        }
        if (resultCode == RESULT_OK && requestCode == pickCamera && data != null) {
            // One fixed cache file, overwritten by each camera capture.
            val file = File(cacheDir, "fsr.jpg")
            // The bitmap from the camera result's "data" extra is written as a JPEG at quality 100
            // before upload.
            file.outputStream().use { (data.extras?.get("data") as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, it) }
            updateComplaintStatus(file)
        }
    }

    /**
     * Wraps a value as a text/plain request part; a null value becomes the text "null".
     */
    private fun text(value: String?) = value.toString().toRequestBody("text/plain".toMediaTypeOrNull())

    private fun updateComplaintStatus(file: File) {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            ApiClient.buildService(ApiInterface::class.java).updateComplaintStatus(
                text(sharedPreference.getValueString("userId")),
                text(sharedPreference.getValueString("sessionId")),
                MultipartBody.Part.createFormData("fsr_file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())),
                text(intent.getStringExtra("complaintId")),
                text(binding.inTime.text.toString()),
                text(binding.feedback.text.toString()),
                text(binding.fsrNumber.text.toString()),
                text(binding.runningHours.text.toString()),
                text(binding.complaintStatus.selectedItem.toString())
            ).enqueue(object : Callback<TechnicianResponse> {
                override fun onResponse(call: Call<TechnicianResponse>, response: Response<TechnicianResponse>) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    if (response.isSuccessful) {
                        technicianResponse = response.body()!!
                        if (technicianResponse.session_exists == 1) {
                            // Unlike the tagging screens, a server-reported error shows the
                            // generic retry text rather than the server's message.
                            if (technicianResponse.error == 0) {
                                showToast(this@ComplaintStatusUpdate, "Complaint Status Updated")
                                finish()
                            } else showToast(this@ComplaintStatusUpdate, getString(R.string.try_again))
                        } else {
                            finish()
                            sharedPreference.clearSharedPreference()
                            showToast(this@ComplaintStatusUpdate, getString(R.string.session_exp))
                            startActivity(Intent(this@ComplaintStatusUpdate, LoginActivity::class.java))
                        }
                    } else showToast(this@ComplaintStatusUpdate, getString(R.string.try_again))
                }

                override fun onFailure(call: Call<TechnicianResponse>, t: Throwable) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    showToast(this@ComplaintStatusUpdate, getString(R.string.server_error))
                }
            })
        } else {
            showToast(this, getString(R.string.no_network))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
