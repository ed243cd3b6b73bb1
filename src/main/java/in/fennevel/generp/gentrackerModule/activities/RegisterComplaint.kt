/*
 * Lets a user file a service complaint against one generator: it fetches the generator's details
 * from the server, walks the user through three linked spinners and a running-hours field, and
 * posts the complaint. onCreate starts the details request and wires the type spinner. Each type
 * choice rebuilds the category spinner in loadCategories, and each category choice rebuilds the
 * description spinner in loadDescriptions. The chosen texts are kept in the complaint,
 * complaintCat and complaintdesc fields, and the submit button reads them together with the genId
 * that only a successful details reply sets. Both network calls handle replies the same way, and a
 * lapsed session clears stored preferences and sends the user to the login screen.
 */
package `in`.fennevel.generp.gentrackerModule.activities

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import `in`.fennevel.generp.LoginActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.databinding.ActivityRegisterComplaintBinding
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

class RegisterComplaint : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterComplaintBinding
    private lateinit var sharedPreference: SharedPreference
    /**
     * Holds the latest parsed reply. Both loadGeneratorDetails and submitComplaint overwrite it,
     * so it reflects whichever call answered last.
     */
    private lateinit var genTrackerResponse: GenTrackerResponse
    /**
     * Identifier passed in by the launching screen and used only to fetch details. It is not the
     * id that gets submitted.
     */
    private lateinit var generatorId: String
    /**
     * These three fields hold the displayed text of the current spinner item, placeholders
     * included, and the submit handler compares them against those placeholder strings.
     */
    private lateinit var complaint: String
    private lateinit var complaintCat: String
    private lateinit var complaintdesc: String
    /**
     * Generator id as returned by the server. It is assigned only when the details call reports
     * error 0, so it stays uninitialised if that call fails or never runs.
     */
    private lateinit var genId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterComplaintBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Entry animation; every way of leaving this screen plays the reverse pair.
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)

        sharedPreference = SharedPreference(this)

        // The toolbar arrow closes the screen with the reverse slide pair, the same one
        // onBackPressed and a successful submit use.
        binding.registerComplaintToolbar.setNavigationOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }

        // getStringExtra returns null when the extra is missing, and toString() then yields the
        // text "null", which is what gets sent as the id.
        generatorId = intent.getStringExtra("generatorId").toString()
        // The details request starts as soon as the screen opens and its reply arrives
        // asynchronously, so genId may still be unset when the user first taps submit.
        loadGeneratorDetails(sharedPreference.getValueString("userId").toString(),sharedPreference.getValueString(
            "sessionId").toString(),generatorId)

        val complaintTypes = resources.getStringArray(R.array.complaintType)
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,complaintTypes)
        binding.complaintType.adapter = arrayAdapter
        // Each selection stores the chosen text and rebuilds the category spinner to match it, so
        // the category list always belongs to the current type.
        binding.complaintType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                this@RegisterComplaint.complaint = parent.getItemAtPosition(position).toString()
                loadCategories(this@RegisterComplaint.complaint)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Replaces any transformation the field would otherwise use, so what the user types is
        // shown rather than masked.
        binding.runningHours.transformationMethod = HideReturnsTransformationMethod.getInstance()

        // The checks run in spinner order, so a later selection field is read only after the
        // earlier one has moved past its placeholder. A failing check shows the placeholder text
        // itself as the toast, for example "Select Complaint Type".
        binding.submitComplaint.setOnClickListener {
            if (complaint == "Select Complaint Type"){
                showToast(this, complaint)
            }else if (complaintCat == "Select Complaint Category"){
                showToast(this, complaintCat)
            }else if (complaintdesc == "Select Description"){
                showToast(this, complaintdesc)
            }else if (binding.runningHours.text.toString().trim().isEmpty()){
                showToast(this, "Enter Running Hours")
            }else if (!::genId.isInitialized){
                // The generator's details have not loaded, so there is no generator to file for.
                showToast(this, getString(R.string.try_again))
            }else{
                // User and session ids come from stored preferences. The complaint type, category
                // and description are sent as their displayed text, not as positions.
                submitComplaint(sharedPreference.getValueString("userId").toString(),sharedPreference.getValueString(
                    "sessionId").toString(),complaint,complaintCat,complaintdesc,binding.runningHours.text.toString().trim(),genId)
            }
        }
    }

    /**
     * Picks the category string array by exact match on the type text and installs a fresh adapter
     * and listener on the category spinner. Every branch has the same shape and differs only in
     * the array. A type text matching none of the five names makes the row visible but leaves the
     * spinner's previous adapter in place.
     */
    private fun loadCategories(complaint: String) {
        // The placeholder type hides the category row.
        if (complaint == "Select Complaint Type"){
            binding.catLay.visibility = View.GONE
        }else{
            binding.catLay.visibility = View.VISIBLE
            when (complaint) {
                "Warranty" -> {
                    val warrantyCategory = resources.getStringArray(R.array.warrantyCategory)
                    val categoryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,warrantyCategory)
                    binding.complaintCategory.adapter = categoryAdapter
                    // The listener is replaced along with the adapter. Each pick updates
                    // complaintCat, then shows or hides the description row through
                    // loadDescriptions.
                    binding.complaintCategory.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            this@RegisterComplaint.complaintCat = parent.getItemAtPosition(position).toString()
                            loadDescriptions(this@RegisterComplaint.complaintCat)
                        }
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
                }
                "CAMC" -> {
                    val camcCategory = resources.getStringArray(R.array.camcCategory)
                    val categoryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,camcCategory)
                    binding.complaintCategory.adapter = categoryAdapter
                    binding.complaintCategory.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            this@RegisterComplaint.complaintCat = parent.getItemAtPosition(position).toString()
                            loadDescriptions(this@RegisterComplaint.complaintCat)
                        }
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
                }
                "AMC" -> {
                    val amcCategory = resources.getStringArray(R.array.amcCategory)
                    val categoryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,amcCategory)
                    binding.complaintCategory.adapter = categoryAdapter
                    binding.complaintCategory.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            this@RegisterComplaint.complaintCat = parent.getItemAtPosition(position).toString()
                            loadDescriptions(this@RegisterComplaint.complaintCat)
                        }
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
                }
                "Out Warranty" -> {
                    val outOfWarrantyCategory = resources.getStringArray(R.array.outOfWarrantyCategory)
                    val categoryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,outOfWarrantyCategory)
                    binding.complaintCategory.adapter = categoryAdapter
                    binding.complaintCategory.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            this@RegisterComplaint.complaintCat = parent.getItemAtPosition(position).toString()
                            loadDescriptions(this@RegisterComplaint.complaintCat)
                        }
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
                }
                "Rental" -> {
                    val rentalCategory = resources.getStringArray(R.array.rentalCategory)
                    val categoryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,rentalCategory)
                    binding.complaintCategory.adapter = categoryAdapter
                    binding.complaintCategory.onItemSelectedListener = object :
                        AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            this@RegisterComplaint.complaintCat = parent.getItemAtPosition(position).toString()
                            loadDescriptions(this@RegisterComplaint.complaintCat)
                        }
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
                }
            }
        }
    }

    private fun loadDescriptions(complaintCat: String) {
        // The placeholder category hides the description row. Every other category rebuilds the
        // description spinner from the same complaintDescription array.
        if (complaintCat == "Select Complaint Category"){
            binding.descLay.visibility = View.GONE
        }else{
            binding.descLay.visibility = View.VISIBLE
            val complaintDescription = resources.getStringArray(R.array.complaintDescription)
            val descriptionAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,complaintDescription)
            binding.complaintDescription.adapter = descriptionAdapter
            binding.complaintDescription.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only this field changes here. The description choice has no further effect
                    // until the submit handler reads it.
                    this@RegisterComplaint.complaintdesc =
                        parent.getItemAtPosition(position).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Shows the progress overlay and requests the generator's details. Without a network it only
     * shows a toast, which leaves genId unset, so submit is refused.
     */
    private fun loadGeneratorDetails(empId: String, sessionId: String, generatorId: String) {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            val request = ApiClient.buildService(ApiInterface::class.java)
            val call = request.loadGeneratorDetails(empId,sessionId,generatorId)
            call.enqueue(object : Callback<GenTrackerResponse> {
                override fun onResponse(call: Call<GenTrackerResponse>, response: Response<GenTrackerResponse>) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    // Replies are read in layers: HTTP success first, then session_exists, then
                    // error. With session_exists 1, error 0 fills the detail views, error 1 swaps
                    // them for the no-data view, and any other error code only shows a toast.
                    if (response.isSuccessful) {
                        genTrackerResponse = response.body()!!
                        val sessionExists = genTrackerResponse.session_exists
                        if (sessionExists == 1) {
                            val error = genTrackerResponse.error
                            if (error == 0) {
                                binding.dataLay.visibility = View.VISIBLE
                                binding.customerName.text = genTrackerResponse.cname
                                binding.productName.text = genTrackerResponse.spname
                                binding.genId.text = genTrackerResponse.gen_id
                                binding.engineId.text = genTrackerResponse.engine_no
                                // Setting genId here is what later lets the submit button pass its
                                // last check.
                                this@RegisterComplaint.genId = genTrackerResponse.gen_id.toString()
                            } else {
                                if (error == 1) {
                                    binding.dataLay.visibility = View.GONE
                                    binding.noData.visibility = View.VISIBLE
                                } else {
                                    showToast(this@RegisterComplaint, getString(R.string.try_again))
                                }
                            }
                        } else {
                            // Any session_exists value other than 1 ends this screen, wipes stored
                            // preferences and opens the login screen.
                            finish()
                            sharedPreference.clearSharedPreference()
                            showToast(this@RegisterComplaint, getString(R.string.session_exp))
                            startActivity(Intent(this@RegisterComplaint, LoginActivity::class.java))
                        }
                    } else {
                        // A non-2xx HTTP status leaves the form as it is and only shows the server
                        // error toast.
                        showToast(this@RegisterComplaint, getString(R.string.server_error))
                    }
                }
                override fun onFailure(call: Call<GenTrackerResponse>, t: Throwable) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    showToast(this@RegisterComplaint, getString(R.string.server_error))
                }
            })
        } else {
            showToast(this, getString(R.string.no_network))
        }
    }

    /**
     * Sends the complaint with values the submit handler has already checked, and closes the
     * screen with the back animation once the server accepts it.
     */
    private fun submitComplaint(
        userId: String,
        sessionId: String,
        complaintType: String,
        complaintCat: String,
        complaintdesc: String,
        runningHours: String,
        genId: String
    ) {
        if (isNetworkAvailable(this)) {
            binding.progressBarLay.progressBarLayout.visibility = View.VISIBLE
            val request = ApiClient.buildService(ApiInterface::class.java)
            val call = request.submitComplaint(userId,sessionId,complaintType,complaintCat,complaintdesc,runningHours,genId)
            call.enqueue(object : Callback<GenTrackerResponse> {
                override fun onResponse(call: Call<GenTrackerResponse>, response: Response<GenTrackerResponse>) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    if (response.isSuccessful) {
                        genTrackerResponse = response.body()!!
                        val sessionExists = genTrackerResponse.session_exists
                        // Same layered check as the details call. Error 0 means the complaint was
                        // accepted. Error 1 and any other code show the same retry toast and keep
                        // the form open, so the user can send it again.
                        if (sessionExists == 1) {
                            val error = genTrackerResponse.error
                            if (error == 0) {
                                showToast(this@RegisterComplaint, "Complaint Submitted Successfully")
                                finish()
                                overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
                            } else {
                                if (error == 1) {
                                    showToast(this@RegisterComplaint, getString(R.string.try_again))
                                } else {
                                    showToast(this@RegisterComplaint, getString(R.string.try_again))
                                }
                            }
                        } else {
                            finish()
                            sharedPreference.clearSharedPreference()
                            showToast(this@RegisterComplaint, getString(R.string.session_exp))
                            startActivity(Intent(this@RegisterComplaint, LoginActivity::class.java))
                        }
                    } else {
                        showToast(this@RegisterComplaint, getString(R.string.server_error))
                    }
                }
                // Transport failures hide the overlay and show the server error toast, leaving the
                // form filled in.
                override fun onFailure(call: Call<GenTrackerResponse>, t: Throwable) {
                    binding.progressBarLay.progressBarLayout.visibility = View.GONE
                    showToast(this@RegisterComplaint, getString(R.string.server_error))
                }
            })
        } else {
            showToast(this, getString(R.string.no_network))
        }
    }

    /**
     * Plays the reverse slide, so leaving with the system back button matches the toolbar's back
     * arrow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
