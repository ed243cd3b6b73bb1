package `in`.fennevel.generp.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class LocationService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun startService(context: Context, message: String) {}
        fun stopService(context: Context, message: String) {}
    }
}
