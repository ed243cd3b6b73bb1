/*
 * Records log messages locally and sends lists of logs to the server. info stamps a message with
 * the time, device details, user, session and app version, then stores it through LogsViewModel
 * with the flag "0". upload posts a JSON list with the stored user and session ids. When the
 * server reports error 0, upload sets each sent row's flag to "1" through the same view model.
 */
package `in`.fennevel.generp.roomDatabase

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import `in`.fennevel.generp.BuildConfig
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.models.StatusResponse
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServerLogger {
    fun info(ctx: Context, vm: LogsViewModel, Message: String) {

        val pref = SharedPreference(ctx)
        // One comma-separated text built from Build fields, stored with every log row.
        val deviceDetails = "OS Version: ${System.getProperty("os.version")}" + ", SDK Version: ${android.os.Build.VERSION.SDK_INT}"+ ", Device: ${android.os.Build.DEVICE}"+ ", Model: ${android.os.Build.MODEL}"+ ", Product: ${android.os.Build.PRODUCT}"+ ", Manufacturer: ${android.os.Build.MANUFACTURER}"+ ", Brand: ${android.os.Build.BRAND}"+ ", User: ${android.os.Build.USER}"+ ", Display: ${android.os.Build.DISPLAY}"+ ", Hardware: ${android.os.Build.HARDWARE}"+ ", Board: ${android.os.Build.BOARD}"+ ", Host: ${android.os.Build.HOST}"+ ", Serial: ${android.os.Build.SERIAL}"+ ", ID: ${android.os.Build.ID}"+ ", Bootloader: ${android.os.Build.BOOTLOADER}"+ ", CPU ABI1: ${android.os.Build.CPU_ABI}"+ ", CPU ABI2: ${android.os.Build.CPU_ABI2}"+ ", FingerPrint: ${android.os.Build.FINGERPRINT}"

        // "HH" gives hour 00-23, e.g. "2024-01-01 00:05:00".
        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

        // Both values come from SharedPreference. A null session is stored as null.
        val userId = pref.getValueString("userId")
        val session = pref.getValueString("sessionId")
        Log.d("LoggerInfoMsg","LogssssInsert"+currentDate+userId+"Info"+Message+"0")

        // Without a stored userId the message is dropped, so nothing is saved until a userId
        // exists.
        if (userId != null) {
            vm.insert(Logs(currentDate, userId, session, "Info", Message, deviceDetails, "0", BuildConfig.VERSION_CODE.toString(), BuildConfig.VERSION_NAME))
        }
    }

    fun upload(ctx: Context, vm: LogsViewModel, pendingLogsList: List<Logs>) {
        val pref = SharedPreference(ctx)
        val gson = Gson()
        // Gson writes every field of each Logs, including id and flag, as one JSON array.
        val json: String = gson.toJson(pendingLogsList)
        Log.d("TAG", "Logssssupload: " + pendingLogsList.size)
        ApiClient.buildService(ApiInterface::class.java)
            .getLogsUploadStatus(json,pref.getValueString("userId"),pref.getValueString("sessionId")).enqueue(object :
                Callback<StatusResponse> {
                override fun onResponse(
                    call: Call<StatusResponse>,
                    response: Response<StatusResponse>
                ) {
                    // A failed HTTP status, a missing body or a nonzero error leaves every row
                    // flagged "0".
                    if (response.isSuccessful) {
                        Log.d("TAG", "Logssssuploadres:"+response.body()?.error)
                        if(response.body()?.error == 0){
                            // mark every sent log as uploaded
                            for (i in 0 until pendingLogsList.size){
                                // Rows with a null id are skipped. For example, ids 5, 6 and 7
                                // give three update calls, each setting one row to "1".
                                pendingLogsList[i].id?.let { vm.update(it) }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<StatusResponse>, t: Throwable) {

                }
            })
    }
}
