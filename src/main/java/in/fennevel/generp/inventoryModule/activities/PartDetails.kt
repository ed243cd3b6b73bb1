/*
 * Shows one inventory part loaded from the server by the "partId" intent extra, and lets the user
 * record a stock issue or receipt against it. onCreate reads userId and sessionId from
 * SharedPreference and calls loadPartDetails, which fills the screen and stores the part's id in
 * productId. The issue and receive dialogs will not submit until that id is set. Each submit goes
 * through updateIssue or updateReceive, which post the quantity, description, id and a transaction
 * type, and on success close both the dialog and the activity. All three requests use the progress
 * overlay's visibility as a shared busy flag, and all treat a lost session the same way: clear
 * preferences, finish and open LoginActivity.
 */
package `in`.fennevel.generp.inventoryModule.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityPartDetailsBinding
import `in`.fennevel.generp.databinding.AlertIssueBinding
import `in`.fennevel.generp.databinding.AlertReceiveBinding
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.isNetworkAvailable
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.inventoryModule.activities.models.InventoryResponse
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for one part. It makes one load request on creation and at most one issue or receive
 * request at a time, with every response handled in the Retrofit callbacks below.
 */
class PartDetails : AppCompatActivity() {

    private lateinit var binding: ActivityPartDetailsBinding
    private lateinit var sharedPreference: SharedPreference
    /**
     * Stays empty until loadPartDetails gets a response with error 0. Both submit handlers check
     * isEmpty first, so no issue or receive can be sent before the part is known.
     */
    private var productId: String = ""
    /**
     * Assigned only inside onResponse, by whichever of the three requests answered last. Reading
     * it before any successful response would throw UninitializedPropertyAccessException.
     */
    private lateinit var inventoryResponse: InventoryResponse


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(
            R.anim.activity_slide_in,
            R.anim.activity_slide_out
        )
        startNetworkCallback(this@PartDetails)

        sharedPreference = SharedPreference(this@PartDetails)

        // The toolbar's back arrow closes the screen with the same left/right slide pair that
        // onBackPressed uses, so both exits animate alike.
        binding.partDetailsToolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(
                R.anim.activity_slide_in_left, R.anim.activity_slide_out_right
            )
        }

        binding.issue.setOnClickListener { showIssueDialog() }
        binding.receive.setOnClickListener { showReceiveDialog() }

        // Both values are nullable and are passed on unchanged; nothing here checks that a user is
        // logged in before the request.
        val userId = sharedPreference.getValueString("userId")
        val sessionId = sharedPreference.getValueString("sessionId")
        // If the intent carries no "partId" extra, null is passed through to the request and the
        // server's reply decides what happens.
        loadPartDetails(userId, sessionId, intent.getStringExtra("partId"))


    }

    /**
     * Runs the part lookup asynchronously. The callback takes one of five paths: an HTTP failure
     * or transport error shows a server-error toast; a session_exists other than 1 logs out; error
     * 0 fills the views; error 1 closes the screen as an invalid part id; any other error shows a
     * retry toast.
     */
    private fun loadPartDetails(userId: String?, sessionId: String?, partId: String?) {
        if (isNetworkAvailable(this@PartDetails)) {
            // The overlay is shown before enqueueing and hidden on every callback path. While it
            // is visible the dialog submit buttons do nothing, so a submit cannot race the initial
            // load.
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            ApiClient.buildService(ApiInterface::class.java)
                .loadPartDetails(userId, sessionId, partId).enqueue(
                    object : Callback<InventoryResponse> {
                        override fun onResponse(
                            call: Call<InventoryResponse>,
                            response: Response<InventoryResponse>
                        ) {
                            binding.progressBarLay.progressBarLayout.visibility = View.GONE
                            if (response.isSuccessful) {
                                inventoryResponse = response.body()!!
                                // Only the exact value 1 counts as a live session. For example, 0
                                // or 2 both take the logout branch below.
                                if (inventoryResponse.session_exists == 1) {
                                    when (inventoryResponse.error) {
                                        0 -> {
                                            // This server-returned id, not the intent's partId, is
                                            // the value that issue and receive requests send
                                            // later.
                                            this@PartDetails.productId =
                                                inventoryResponse.part_data.id
                                            // prod_name is shown twice, once as the header and
                                            // once in the product name field.
                                            binding.partName.text = inventoryResponse.part_data.prod_name
                                            binding.remainingQty.text = inventoryResponse.part_data.remaining_quantity
                                            binding.productName.text = inventoryResponse.part_data.prod_name
                                            binding.productId.text = inventoryResponse.part_data.id
                                            binding.vendor1.text = inventoryResponse.part_data.vendor_1
                                            binding.vendor2.text = inventoryResponse.part_data.vendor_2
                                            binding.vendorCode.text = inventoryResponse.part_data.vendor_code
                                            binding.units.text = inventoryResponse.part_data.units
                                            binding.project.text = inventoryResponse.part_data.project
                                            binding.subGroup.text = inventoryResponse.part_data.sub_group
                                            binding.description.text = inventoryResponse.part_data.prod_desc
                                            binding.branch.text = inventoryResponse.part_data.branch_name
                                            binding.subGroup.text = inventoryResponse.part_data.sub_group
                                            binding.msl.text = inventoryResponse.part_data.msl
                                        }
                                        // Error 1 is treated as an unknown part id. The activity
                                        // closes back to the previous screen and then shows the
                                        // toast.
                                        1 -> {
                                            finish()
                                            overridePendingTransition(
                                                R.anim.activity_slide_in,
                                                R.anim.activity_slide_out
                                            )
                                            showToast(
                                                this@PartDetails,
                                                "Enter Valid PartId"
                                            )
                                        }
                                        else -> showToast(
                                            this@PartDetails,
                                            getString(R.string.try_again)
                                        )
                                    }
                                } else {
                                    // Finishes this screen and clears every stored preference, so
                                    // the stored userId and sessionId are gone before the login
                                    // screen starts.
                                    finish()
                                    sharedPreference.clearSharedPreference()
                                    showToast(
                                        this@PartDetails,
                                        getString(R.string.session_exp)
                                    )
                                    startActivity(
                                        Intent(
                                            this@PartDetails,
                                            LoginActivity::class.java
                                        )
                                    )
                                }
                            } else {
                                binding.progressBarLay.progressBarLayout.visibility = View.GONE
                                showToast(this@PartDetails, getString(R.string.server_error))
                            }
                        }

                        // Reached for transport-level failures, such as no connection or a
                        // timeout, as well as for a response body that could not be converted.
                        override fun onFailure(call: Call<InventoryResponse>, t: Throwable) {
                            binding.progressBarLay.progressBarLayout.visibility = View.GONE
                            showToast(this@PartDetails, getString(R.string.server_error))
                        }
                    }
                )
        } else {
            // With no network no request is made and the overlay is never shown, so the fields
            // stay blank and productId stays empty, which blocks both dialogs.
            showToast(this@PartDetails, getString(R.string.no_network))
        }
    }


    /**
     * Builds a new issue dialog on each press, so text typed earlier and then cancelled is not
     * kept. Checks run in this order: part loaded, quantity present, description present, no
     * request running.
     */
    private fun showIssueDialog() {
        val binding = AlertIssueBinding.inflate(layoutInflater)
        val dialog = Dialog(this@PartDetails, R.style.CustomAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable by back or outside touch; only the cancel button, or a successful submit
        // that dismisses it and finishes the activity, removes it.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)

        // Only the first failing check acts. For example, with both fields blank only the quantity
        // field gets an error until it is filled.
        binding.issueSubmit.setOnClickListener {
            if (productId.isEmpty()) {
                showToast(
                    this@PartDetails,
                    "Unable to Product Details, Try Again Later"
                )
            } else if (binding.issueQuantity.text.toString().trim { it <= ' ' }.isEmpty()) {
                binding.issueQuantity.error = "Enter Quantity"
            } else if (binding.issueDescription.text.toString().trim { it <= ' ' }.isEmpty()) {
                binding.issueDescription.error = "Enter Description"
            } else if (this@PartDetails.binding.progressBarLay.progressBarLayout.visibility != View.VISIBLE) {
                val userId = sharedPreference.getValueString("userId")
                val sessionId =
                    sharedPreference.getValueString("sessionId")
                // The dialog is left open while the request runs, so the user can correct a
                // refused quantity; a second press is ignored while the progress overlay shows.
                updateIssue(
                    userId, sessionId,
                    binding.issueQuantity.text.toString().trim { it <= ' ' },
                    binding.issueDescription.text.toString(),
                    productId, "Issued", dialog
                )
            }
        }
        // Cancel only dismisses the dialog; no request is made.
        binding.issueCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Sends one issue transaction. tranType is fixed to "Issued" by the caller. The dialog is
     * passed in so a successful response can close it before the activity finishes.
     */
    private fun updateIssue(
        userId: String?,
        sessionId: String?,
        issueQty: String,
        issueDescription: String,
        productId: String,
        tranType: String,
        dialog: Dialog
    ) {
        if (isNetworkAvailable(this@PartDetails)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            ApiClient.buildService(ApiInterface::class.java)
                .updateIssue(
                    userId, sessionId, issueQty, issueDescription, productId, tranType
                ).enqueue(object : Callback<InventoryResponse> {
                    override fun onResponse(
                        call: Call<InventoryResponse>,
                        response: Response<InventoryResponse>
                    ) {
                        // The overlay is hidden before the outcome is checked, which re-enables
                        // the dialog's submit button on every response path, including the ones
                        // that keep the dialog open.
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        if (response.isSuccessful) {
                            inventoryResponse = response.body()!!
                            if (inventoryResponse.session_exists == 1) {
                                when (inventoryResponse.error) {
                                    // The dialog is dismissed before finish() so its window is not
                                    // left attached to a finishing activity. The toast and the
                                    // closing animation then follow.
                                    0 -> {
                                        dialog.dismiss()
                                        finish()
                                        showToast(
                                            this@PartDetails,
                                            "Issue Raised Successfully!!"
                                        )
                                        overridePendingTransition(
                                            R.anim.activity_slide_in_left,
                                            R.anim.activity_slide_out_right
                                        )
                                    }
                                    // Error 1 and every other non-zero error only show a toast.
                                    // The dialog stays open with its inputs, so the user can
                                    // change the quantity and submit again.
                                    1 -> showToast(
                                        this@PartDetails,
                                        getString(R.string.try_again)
                                    )
                                    else -> showToast(
                                        this@PartDetails,
                                        getString(R.string.try_again)
                                    )
                                }
                            } else {
                                // Same logout path as in loadPartDetails: the open dialog is not
                                // dismissed here, and the stored session is cleared before
                                // LoginActivity starts.
                                finish()
                                sharedPreference.clearSharedPreference()
                                showToast(
                                    this@PartDetails,
                                    getString(R.string.session_exp)
                                )
                                startActivity(
                                    Intent(
                                        this@PartDetails,
                                        LoginActivity::class.java
                                    )
                                )
                            }
                        } else {
                            // A non-2xx reply keeps the dialog and activity open. The overlay was
                            // already hidden above, so the user can retry at once.
                            showToast(this@PartDetails, getString(R.string.server_error))
                        }
                    }

                    override fun onFailure(call: Call<InventoryResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        showToast(this@PartDetails, getString(R.string.server_error))
                    }
                })
        } else {
            showToast(this@PartDetails, getString(R.string.no_network))
        }
    }

    /**
     * Receive counterpart of showIssueDialog, with the same checks in the same order. It is also
     * non-cancelable, and it passes "Received" as the transaction type.
     */
    private fun showReceiveDialog() {
        val binding = AlertReceiveBinding.inflate(layoutInflater)
        val dialog = Dialog(this@PartDetails, R.style.CustomAlertDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        binding.receiveSubmit.setOnClickListener {
            if (productId.isEmpty()) {
                showToast(
                    this@PartDetails,
                    "Unable to Product Details, Try Again Later"
                )
            } else if (binding.receiveQuantity.text.toString().trim { it <= ' ' }.isEmpty()) {
                // The error text appears on the receive quantity field. The dialog stays open
                // until a valid value is entered.
                binding.receiveQuantity.error = "Enter Quantity"
            } else if (binding.receiveDescription.text.toString().trim { it <= ' ' }
                    .isEmpty()) {
                binding.receiveDescription.error = "Enter Description"
            } else if (this@PartDetails.binding.progressBarLay.progressBarLayout.visibility != View.VISIBLE) {
                val userId = sharedPreference.getValueString("userId")
                val sessionId =
                    sharedPreference.getValueString("sessionId")
                // The quantity is sent trimmed and the description untrimmed, as in the issue
                // path. Only the description's blankness is checked.
                updateReceive(
                    userId, sessionId,
                    binding.receiveQuantity.text.toString().trim { it <= ' ' },
                    binding.receiveDescription.text.toString(),
                    productId, "Received", dialog
                )
            }
        }
        binding.receiveCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()

    }


    /**
     * Sends one receive transaction through its own endpoint. Apart from the endpoint and the
     * success message, response handling matches updateIssue branch for branch.
     */
    private fun updateReceive(
        userId: String?,
        sessionId: String?,
        receiveQty: String,
        receiveDescription: String,
        productId: String,
        tranType: String,
        dialog: Dialog
    ) {
        if (isNetworkAvailable(this@PartDetails)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            ApiClient.buildService(ApiInterface::class.java)
                .updateReceive(
                    userId, sessionId, receiveQty, receiveDescription, productId, tranType
                ).enqueue(object : Callback<InventoryResponse> {
                    override fun onResponse(
                        call: Call<InventoryResponse>,
                        response: Response<InventoryResponse>
                    ) {
                        // As in updateIssue, hiding the overlay first means the busy guard clears
                        // whatever the outcome.
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        if (response.isSuccessful) {
                            inventoryResponse = response.body()!!
                            if (inventoryResponse.session_exists == 1) {
                                when (inventoryResponse.error) {
                                    // On success the dialog is closed, then the activity, and the
                                    // toast outlives both.
                                    0 -> {
                                        dialog.dismiss()
                                        finish()
                                        showToast(
                                            this@PartDetails,
                                            "Received Successfully!!"
                                        )
                                        overridePendingTransition(
                                            R.anim.activity_slide_in_left,
                                            R.anim.activity_slide_out_right
                                        )
                                    }
                                    // Any non-zero error keeps the dialog open for another
                                    // attempt.
                                    1 -> showToast(
                                        this@PartDetails,
                                        getString(R.string.try_again)
                                    )
                                    else -> showToast(
                                        this@PartDetails,
                                        getString(R.string.try_again)
                                    )
                                }
                            } else {
                                // An ended session leaves this screen and sends the user to log in
                                // again with cleared preferences.
                                finish()
                                sharedPreference.clearSharedPreference()
                                showToast(
                                    this@PartDetails,
                                    getString(R.string.session_exp)
                                )
                                startActivity(
                                    Intent(
                                        this@PartDetails,
                                        LoginActivity::class.java
                                    )
                                )
                            }
                        } else {
                            // A non-2xx reply shows a toast and leaves the dialog up for a retry.
                            showToast(this@PartDetails, getString(R.string.server_error))
                        }
                    }

                    // Transport failure: the overlay is hidden again so the dialog's submit works
                    // on the next press.
                    override fun onFailure(call: Call<InventoryResponse>, t: Throwable) {
                        binding.progressBarLay.progressBarLayout.visibility = View.GONE
                        showToast(this@PartDetails, getString(R.string.server_error))
                    }
                })
        } else {
            showToast(this@PartDetails, getString(R.string.no_network))
        }
    }


    /**
     * The default back handling finishes the activity. The override is called afterwards so the
     * left/right slide replaces the default exit transition, matching the toolbar arrow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.activity_slide_in_left,
            R.anim.activity_slide_out_right
        )
    }
}
