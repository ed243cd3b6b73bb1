/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is saved to its own "fcm"
 * preferences file. Incoming data messages are acted on only while the stored loginStatus is 1. A
 * "silent_offline_reminder" only makes sure LocationService is running, and every other type goes
 * to showNotification. That method picks a sound and a target activity by type, then posts a
 * high-priority notification on a channel that is created first on Android O and later.
 */
package `in`.fennevel.generp.services

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import `in`.fennevel.generp.DashboardActivity
import `in`.fennevel.generp.R
import `in`.fennevel.generp.WebERPActivity
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.helpers.isMyServiceRunning

class FirebaseService : FirebaseMessagingService() {
    /**
     * Serves as both the PendingIntent request code and the notification id. It is advanced after
     * each post and starts again at 0 whenever a new service instance is created.
     */
    var notificationId = 0
    lateinit var sharedPreference: SharedPreference

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("TAG ", "Refreshed token :: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        // Kept apart from the session preferences, which logout and session expiry clear; login sends it.
        getSharedPreferences("fcm", MODE_PRIVATE).edit().putString("fcmToken", token).apply()
    }


    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.i("FirebaseService", "Message :: $message")

        var data = message.data
        Log.d("TAG", "onMessageReceived: $data")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        // loginStatus is read afresh for every message, so messages that arrive after logout are
        // dropped.
        sharedPreference = SharedPreference(this.applicationContext)
        if (sharedPreference.getValueInt("loginStatus") == 1) {
            // A message with no "type" key compares as not equal here. It therefore goes to
            // showNotification.
            if (!data.get("type").equals("silent_offline_reminder")) {
                showNotification(message.data)
            } else {
                if (!this.isMyServiceRunning(LocationService::class.java))
                    LocationService.startService(this.applicationContext, "Foreground Service is running...")
            }
        }
    }

    /**
     * Title and body are null when their keys are missing. If the type matches no branch, no sound
     * plays and the content intent stays the bare Intent(), which names no activity.
     */
    private fun showNotification(data: Map<String, String>) {
        val dataType = data.get("type")
        val title = data.get("title")
        val body = data.get("message")

        var redirectUrl: String?
        var intent = Intent()

        when (dataType) {
            "normal" -> {
                // The URI points at a bundled raw resource by its package name and id. The channel
                // has no sound of its own, so this ringtone is the only audible alert.
                val notification: Uri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + applicationContext.packageName + "/" +
                            R.raw.notification_sound
                )
                // If loading or playing the sound fails, the error is logged and the notification
                // is still posted.
                try {
                    RingtoneManager.getRingtone(applicationContext, notification).play()
                } catch (e: Exception) {
                    Log.d("TAG", "showNotification: " + e)
                    e.printStackTrace()
                }
                // The extra "flag" is set to 1. NEW_TASK with CLEAR_TASK opens DashboardActivity
                // as the root of a fresh task and drops the existing back stack.
                intent = Intent(this, DashboardActivity::class.java).putExtra("flag", 1)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            "offline_reminder" -> {
                // An offline reminder also restarts location tracking if it has stopped, before
                // the reminder sound plays.
                if (!this.isMyServiceRunning(LocationService::class.java))
                    LocationService.startService(this.applicationContext, "Foreground Service is running...")
                val notification: Uri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + applicationContext.packageName + "/" +
                            R.raw.offline_reminder
                )
                try {
                    RingtoneManager.getRingtone(applicationContext, notification).play()
                } catch (e: Exception) {
                    Log.d("TAG", "showNotification: " + e)
                    e.printStackTrace()
                }
                intent = Intent(this, DashboardActivity::class.java).putExtra("flag", 1)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            }
            "web_erp_notification" -> {
                // If redirect_url is missing, the extra is null.
                redirectUrl = data.get("redirect_url")
                Log.d("TAG", "onMessageReceivedd: $redirectUrl")
                val notification: Uri = Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://" + applicationContext.packageName + "/" +
                            R.raw.notification_sound
                )
                try {
                    RingtoneManager.getRingtone(applicationContext, notification).play()
                } catch (e: Exception) {
                    Log.d("TAG", "showNotification: " + e)
                    e.printStackTrace()
                }
                intent = Intent(this, WebERPActivity::class.java).putExtra("redirectUrl", redirectUrl)
                // CLEAR_TOP with SINGLE_TOP reuses a WebERPActivity already at the top of the
                // stack, delivering the new URL through onNewIntent instead of creating the
                // activity again.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            }

        }


        // A distinct request code per notification keeps each PendingIntent separate.
        // FLAG_UPDATE_CURRENT replaces the extras only when a request code is reused, for example
        // after the counter restarts at 0.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, getString(R.string.channed_id))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(body)
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup("Backend Notifications")
                .setGroupSummary(true)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        val notificationManagerCompat = NotificationManagerCompat.from(this)
        // Post-increment: the first message is posted with id 0, and the counter then becomes 1
        // for the next one.
        notificationManagerCompat.notify(notificationId++, notificationBuilder.build())
    }

    /**
     * Runs on every message and registers the same id each time. Android keeps the original sound
     * and importance of an existing channel and updates only its name and description.
     */
    private fun createNotificationChannel() {
        val name = getString(R.string.channel_name)
        val description = getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(getString(R.string.channed_id), name, importance)
        channel.description = description
        // A null sound keeps the system silent, so the ringtone played in showNotification is the
        // only sound for these notifications.
        channel.setSound(null, null)
        // Register the channel with the system.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            val runningProcesses = am.runningAppProcesses
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
        } else {
            val taskInfo = am.getRunningTasks(1)
            val componentInfo = taskInfo[0].topActivity
            if (componentInfo!!.packageName == context.packageName) {
                isInBackground = false
            }
        }
        return isInBackground
    }
}
