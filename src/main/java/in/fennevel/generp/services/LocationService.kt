package `in`.fennevel.generp.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import `in`.fennevel.generp.R
import `in`.fennevel.generp.checkInOutModule.models.CheckInOutResponse
import `in`.fennevel.generp.helpers.SharedPreference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends the device position to the server while the employee is checked in. */
class LocationService : Service(), LocationListener {

    private lateinit var locationManager: LocationManager
    private lateinit var sharedPreference: SharedPreference

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        sharedPreference = SharedPreference(this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without the fine location permission no updates are requested, and the service runs
        // without sending anything.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // GPS and network fixes both arrive here, each provider about once a minute at most
            // with no distance threshold, so the server can get two posts a minute.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL, 0f, this)
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, UPDATE_INTERVAL, 0f, this)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Location Service", NotificationManager.IMPORTANCE_LOW)
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(intent?.getStringExtra("inputExtra"))
            .setSmallIcon(R.drawable.notification_icon)
            .build()
        // Must follow startForegroundService within a few seconds, or the system stops the app.
        startForeground(1, notification)
        // If killed, the system restarts the service with a null intent, which the ?. above turns
        // into no notification text.
        return START_STICKY
    }

    override fun onLocationChanged(location: Location) {
        val request = ApiClient.buildService(ApiInterface::class.java).getSaveLocationStatus(
            sharedPreference.getValueString("userId").orEmpty(),
            sharedPreference.getValueString("sessionId").orEmpty(),
            "${location.latitude},${location.longitude}",
            location.speed,
            location.altitude,
            location.bearing,
            location.bearingAccuracyDegrees,
            location.verticalAccuracyMeters,
            location.speedAccuracyMetersPerSecond,
            location.accuracy,
            location.provider
        )
        request.enqueue(object : Callback<CheckInOutResponse> {
            override fun onResponse(call: Call<CheckInOutResponse>, response: Response<CheckInOutResponse>) {
                // Only an explicit session_exists 0 stops tracking; an error reply, empty body or
                // failure leaves it running for the next fix.
                if (response.body()?.session_exists == 0) stopSelf()
            }

            override fun onFailure(call: Call<CheckInOutResponse>, t: Throwable) {}
        })
    }

    // Abstract before Android 11, where the system calls them too.
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onDestroy() {
        // Stops updates from both providers so no fix arrives after the service is gone.
        locationManager.removeUpdates(this)
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "location_channel"
        /**
         * In milliseconds: 60 000 ms is one minute.
         */
        private const val UPDATE_INTERVAL = 60_000L

        fun startService(context: Context, message: String) {
            ContextCompat.startForegroundService(
                context,
                Intent(context, LocationService::class.java).putExtra("inputExtra", message)
            )
        }

        fun stopService(context: Context, message: String) {
            context.stopService(Intent(context, LocationService::class.java))
        }
    }
}
