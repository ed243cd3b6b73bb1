/*
 * Gathers context-based helpers that the screens call for user messages, connectivity checks and
 * running-service checks, plus one background thread for queued work. Each extension form does the
 * same as its plain form, passing the receiver as the context.
 */
package `in`.fennevel.generp.helpers

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.widget.Toast
import java.util.concurrent.Executors

/**
 * A single thread, so tasks submitted through subscribeOnBackground run one at a time, in the
 * order they were submitted.
 */
private val backgroundExecutor = Executors.newSingleThreadExecutor()

/** Runs [function] on the shared background thread. */
fun subscribeOnBackground(function: () -> Unit) {
    backgroundExecutor.execute(function)
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * The extension compiles to a static method with the same JVM signature as showToast(Context,
 * String), so it needs a different JVM name.
 */
@JvmName("toast")
fun Context.showToast(message: String) = showToast(this, message)

fun isNetworkAvailable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // False both when there is no active network and when the active one is not connected.
    return manager.activeNetworkInfo?.isConnected == true
}

/** Tells the user when the device loses its network while the screen is open. */
fun startNetworkCallback(context: Context) {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            // The toast uses the application context rather than the context passed in.
            showToast(context.applicationContext, "No Internet Connection")
        }
    })
}

@Suppress("DEPRECATION")
fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Int.MAX_VALUE asks for every running service the system reports; matching is on the full
    // class name.
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}

@JvmName("serviceRunning")
fun Context.isMyServiceRunning(serviceClass: Class<*>) = isMyServiceRunning(this, serviceClass)
