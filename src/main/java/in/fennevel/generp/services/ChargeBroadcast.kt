/*
 * Brings the foreground LocationService into line with the stored "attStatus" flag each time this
 * receiver fires. A value of 1 starts the service if it is not running; any other value stops it
 * if it is running. Exceptions from the check, start or stop are logged and not rethrown.
 */
package `in`.fennevel.generp.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat

import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.isMyServiceRunning

class ChargeBroadcast : BroadcastReceiver() {

    var context: Context? = null
    lateinit var sharedPreference: SharedPreference

    override fun onReceive(ctx: Context?, intent: Intent?) {
        Log.d("ChargeBroadcast", "onReceivebroadcast: $intent ctx:$ctx")
        context = ctx
        sharedPreference = SharedPreference(ctx!!)
        try {
            if (sharedPreference.getValueInt("attStatus") == 1) {
                if (!ctx.isMyServiceRunning(LocationService::class.java)){
                    val serviceIntent = Intent(ctx, LocationService::class.java)
                    // A service started this way on Android O and later must call startForeground
                    // soon after starting, or the system stops it.
                    ContextCompat.startForegroundService(ctx, serviceIntent)
                }
            } else {
                if (ctx.isMyServiceRunning(LocationService::class.java))
                    ctx.stopService(Intent(ctx, LocationService::class.java))
            }
        } catch (e: Exception) {
            Log.e("ChargeBroadcast", "LocationService not started or stopped", e)
        }

    }


}
