/*
 * Declares the ERP endpoints as Retrofit calls, resolved against the base URL that ApiClient
 * configures; ApiClient.buildService turns this interface into a working proxy. Almost every
 * request posts emp_id and session_id as form fields, so callers need an employee id and session
 * before using them. Responses are parsed by Gson into a small set of shared response models, one
 * per module. Each method returns an unexecuted Call, so the caller decides whether to execute or
 * enqueue it, and on which thread.
 */
package `in`.fennevel.generp.services

import `in`.fennevel.generp.checkInOutModule.models.CheckInOutResponse
import `in`.fennevel.generp.gentrackerModule.models.GenTrackerResponse
import `in`.fennevel.generp.inventoryModule.activities.models.InventoryResponse
import `in`.fennevel.generp.models.ProfileResponse
import `in`.fennevel.generp.models.StatusResponse
import `in`.fennevel.generp.technicianModule.models.TechnicianResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterface {

    @FormUrlEncoded
    @POST("home/emp_dashboard")
    fun getdashboardStatus(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String
    ): Call<StatusResponse>

    /**
     * Unlike the other form calls here, it takes no emp_id or session_id. The password is sent as
     * a plain form field, and ApiClient logs bodies only in debug builds.
     */
    @FormUrlEncoded
    @POST("auth/login")
    fun getLoginStatus(
        @Field("email_id") email: String,
        @Field("password") password: String,
        @Field("token_id") tokenId: String,
        @Field("device_id") deviceId: String,
        @Field("device_details") deviceDetails: String
    ): Call<StatusResponse>


    /**
     * Both ids are nullable, so a missing id is left out of the body rather than sent as text.
     */
    @FormUrlEncoded
    @POST("home/logout")
    fun getlogoutStatus(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?
    ): Call<ProfileResponse>

    @FormUrlEncoded
    @POST("home/emp_profile")
    fun loadProfileDetails(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?
    ): Call<ProfileResponse>

    /**
     * Posts the stored ids to get_session_det, and the result comes back as a StatusResponse.
     */
    @FormUrlEncoded
    @POST("home/get_session_det")
    fun getSessionExistsApi(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String
    ): Call<StatusResponse>


    /**
     * Posts only the two ids, so the request says nothing beyond who is asking.
     */
    @FormUrlEncoded
    @POST("home/update_autostart_request")
    fun updateAutoStart(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String
    ): Call<StatusResponse>

    @Multipart
    @POST("home/technician_update_visit")
    fun updateComplaintStatus(
        @Part("emp_id") empId: RequestBody,
        @Part("session_id") sessionId: RequestBody,
        @Part fsr_file: MultipartBody.Part,
        @Part("complaint_id") complaintId: RequestBody,
        @Part("in_time") inTime: RequestBody,
        @Part("feedback") feedBack: RequestBody,
        @Part("fsr_no") fsrNumber: RequestBody,
        @Part("running_hrs") runningHours: RequestBody,
        @Part("complaint_status") complaintStatus: RequestBody,
    ): Call<TechnicianResponse>


    /**
     * Takes the same two fields as the today's-visits call below; only the endpoint differs.
     */
    @FormUrlEncoded
    @POST("home/technician_monthly_visits")
    fun getMonthVisitsList(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String
    ): Call<TechnicianResponse>


    @FormUrlEncoded
    @POST("home/technician_todays_visits")
    fun getTodayVisitsList(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String
    ): Call<TechnicianResponse>

    /**
     * The argument named generatorId is posted under the key comp_id.
     */
    @FormUrlEncoded
    @POST("home/technician_complaint_details")
    fun loadVisitDetails(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?,
        @Field("comp_id") generatorId: String?
    ): Call<TechnicianResponse>


    /**
     * Uses the same comp_id key as loadVisitDetails, but the id is non-null here while the session
     * fields are nullable.
     */
    @FormUrlEncoded
    @POST("home/technician_complaint_followup_list")
    fun getFollowupList(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?,
        @Field("comp_id") genId: String
    ): Call<TechnicianResponse>

    @FormUrlEncoded
    @POST("home/technician_pending_complaints")
    fun getPendingComplaintsList(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String
    ): Call<TechnicianResponse>

    /**
     * tech_loc and radius are sent as the caller formats them; nothing here checks their units or
     * layout.
     */
    @FormUrlEncoded
    @POST("home/technician_nearby_generators")
    fun loadNearbyGenerators(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String,
        @Field("tech_loc") techLoc: String,
        @Field("radius") radius: String
    ): Call<TechnicianResponse>

    /**
     * Nullable ids are omitted when null, as with the other nullable calls.
     */
    @FormUrlEncoded
    @POST("home/technician_dashboard")
    fun loadTechnicianDashboard(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?
    ): Call<TechnicianResponse>

    /**
     * This endpoint identifies the generator by gen_id, while loadGeneratorDetails below uses
     * gen_hash_id, so callers must pass the matching kind of id.
     */
    @FormUrlEncoded
    @POST("home/technician_generator_details")
    fun loadGeneratorDetailsInNearByGenerators(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?,
        @Field("gen_id") generatorId: String?
    ): Call<GenTrackerResponse>

    @FormUrlEncoded
    @POST("home/gen_tracker_generator_details")
    fun loadGeneratorDetails(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?,
        @Field("gen_hash_id") generatorId: String?
    ): Call<GenTrackerResponse>

    @FormUrlEncoded
    @POST("")
    fun loadComplaintTypeList(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String
    ): Call<GenTrackerResponse>

    /**
     * Returns an InventoryResponse, the model shared by both stock updates below.
     */
    @FormUrlEncoded
    @POST("home/inventory_part_details")
    fun loadPartDetails(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?,
        @Field("part_id") partId: String?
    ): Call<InventoryResponse>

    /**
     * updateReceive and updateIssue post identical fields to the same endpoint. Only the tran_type
     * value the caller passes tells the server which movement it is.
     */
    @FormUrlEncoded
    @POST("home/inventory_update_stock")
    fun updateReceive(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?,
        @Field("qty") receiveQty: String,
        @Field("descr") receiveDescription: String,
        @Field("product_id") productId: String,
        @Field("tran_type") tranType: String
    ): Call<InventoryResponse>

    @FormUrlEncoded
    @POST("home/inventory_update_stock")
    fun updateIssue(
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?,
        @Field("qty") issueQty: String,
        @Field("descr") issueDescription: String,
        @Field("product_id") productId: String,
        @Field("tran_type") tranType: String
    ): Call<InventoryResponse>

    /**
     * Links a generator, given by gen_hash_id, to an engine number.
     */
    @FormUrlEncoded
    @POST("home/gen_tracker_tag_generator")
    fun tagGenerator(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String,
        @Field("gen_hash_id") generatorId: String,
        @Field("engine_no") engineNo: String
    ): Call<GenTrackerResponse>


    /**
     * location is a free string; its format is set by the caller.
     */
    @FormUrlEncoded
    @POST("home/gen_tracker_tag_location")
    fun tagLocation(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String,
        @Field("gen_hash_id") generatorId: String,
        @Field("location") location: String
    ): Call<GenTrackerResponse>

    /**
     * Looks up complaints by gen_id, not by the hash id used in the tagging calls above.
     */
    @FormUrlEncoded
    @POST("home/gen_tracker_generator_complaints_list")
    fun getComplaintHistoryList(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String,
        @Field("gen_id") generatorId: String
    ): Call<GenTrackerResponse>

    /**
     * running_hrs goes as a string, so any number formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST("home/gen_tracker_register_complaint")
    fun submitComplaint(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String,
        @Field("complaint_type") complaintType: String,
        @Field("complaint_category") complaintCat: String,
        @Field("complaint_desc") complaintdesc: String,
        @Field("running_hrs") runningHours: String,
        @Field("gen_id") generatorId: String
    ): Call<GenTrackerResponse>

    /**
     * The form field location carries the enteredLocation argument, and posit carries the location
     * argument. Callers must keep this order straight; the check-out call below uses the same
     * mapping.
     */
    @FormUrlEncoded
    @POST("home/attendance_check_in")
    fun getCheckInStatus(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String,
        @Field("location") enteredLocation: String,
        @Field("posit") location: String

    ): Call<CheckInOutResponse>

    @FormUrlEncoded
    @POST("home/attendance_check_out")
    fun getCheckOutStatus(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String,
        @Field("location") enteredLocation: String,
        @Field("posit") location: String
    ): Call<CheckInOutResponse>

    /**
     * The arguments named user_id and session_id are posted as emp_id and session_id.
     */
    @FormUrlEncoded
    @POST("home/attendance_dashboard")
    fun getAttendanceList(
        @Field("emp_id") user_id: String,
        @Field("session_id") session_id: String
    ): Call<CheckInOutResponse>

    /**
     * date is passed through unchanged, so the caller must match the format the server expects.
     */
    @FormUrlEncoded
    @POST("home/attendance_day_det")
    fun getDateWiseData(
        @Field("emp_id") empId: String,
        @Field("session_id") userSessionId: String,
        @Field("date") date: String
    ): Call<CheckInOutResponse>

    /**
     * Retrofit turns the numeric fields into text with toString. For example, a speed of 0f is
     * sent as "0.0", and an altitude of 12.5 is sent as "12.5".
     */
    @FormUrlEncoded
    @POST("home/attendance_live_location_update")
    fun getSaveLocationStatus(
        @Field("emp_id") empId: String,
        @Field("session_id") sessionId: String,
        @Field("location") latLng: String,
        @Field("speed") speed: Float,
        @Field("altitude") altitude: Double,
        @Field("direction") bearing: Float,
        @Field("direction_accuracy") bearingAccuracyDegrees: Float,
        @Field("altitude_accuracy") verticalAccuracyMeters: Float,
        @Field("speed_accuracy") speedAccuracyMetersPerSecond: Float,
        @Field("location_accuracy") accuracy: Float,
        @Field("location_provider") provider: String
    ): Call<CheckInOutResponse>

    /**
     * list is a single form field that holds whatever JSON text the caller has already serialised.
     */
    @FormUrlEncoded
    @POST("home/log_upload")
    fun getLogsUploadStatus(
        @Field("list") json: String,
        @Field("emp_id") empId: String?,
        @Field("session_id") sessionId: String?
    ): Call<StatusResponse>

    /**
     * Sends no body and no session fields. The path is relative to the base URL, so the version
     * file is requested from under the API root.
     */
    @POST("assets/appversion.json")
    fun getUpdateStatus(): Call<StatusResponse>
}
