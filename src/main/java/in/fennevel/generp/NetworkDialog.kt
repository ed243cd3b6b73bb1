/*
 * Blocking dialog that reports that the server is unreachable. Its Refresh button calls
 * getNetworkStatus("OK") on the host activity. The listener is taken from the host in onAttach, so
 * the dialog can only be attached to an activity that implements NetworkListener.
 */
package `in`.fennevel.generp

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

class NetworkDialog() : DialogFragment() {
    var networkListener: NetworkListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle("No Internet Connection")
        builder.setMessage("Unable To Reach Server.")
        // Back presses and outside touches do not close the dialog, so Refresh is the only way
        // out.
        isCancelable = false
        builder.setPositiveButton("Refresh"){ dialogInterface: DialogInterface, i: Int ->
            networkListener!!.getNetworkStatus("OK")
        }
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an Activity; only the listener cast is reported with a custom message
        val hostActivity = context as Activity
        // A host that lacks the interface fails on attach with a message naming the host, instead
        // of failing later on the button.
        networkListener = try {
            hostActivity as NetworkListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$hostActivity must override NetworkListener..")
        }
    }

    interface NetworkListener {
        fun getNetworkStatus(status: String)
    }

}
