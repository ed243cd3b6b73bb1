/*
 * Lists pending complaints for the PendingComplaints screen and turns each row into a set of
 * actions: open details, call the customer, open the site in a map, or go to the status update
 * screen. onBindViewHolder passes the activity and the item at that position to the holder's bind.
 * Bind fills the text fields and re-registers every click listener, so each listener captures the
 * current Complaints item. Every screen it launches receives the complaintId extra.
 */
package `in`.fennevel.generp.technicianModule.adapters

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.fennevel.generp.databinding.AdapterPendingComplaintsBinding
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.technicianModule.activities.ComplaintStatusUpdate
import `in`.fennevel.generp.technicianModule.activities.PendingComplaints
import `in`.fennevel.generp.technicianModule.activities.ViewVisitDetails
import `in`.fennevel.generp.technicianModule.models.Complaints
import java.util.Locale

class PendingComplaintsAdapter(val context: PendingComplaints, private val list: ArrayList<Complaints>) : RecyclerView.Adapter<PendingComplaintsAdapter.MyViewHolder>() {
    class MyViewHolder(private val itemBinding: AdapterPendingComplaintsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(context: PendingComplaints,data: Complaints) {

            // Row tap and viewDetails both open ViewVisitDetails for this complaint_id.
            itemBinding.root.setOnClickListener {
                context.startActivity(
                    Intent(context, ViewVisitDetails::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("complaintId", data.complaint_id)
                )
            }
            itemBinding.name.text = data.company_name
            itemBinding.generatorName.text = data.product_name
            itemBinding.serviceName.text = data.complaint_category
            itemBinding.address.text = data.address

            itemBinding.call.setOnClickListener{
                // A blank mobile_no only shows a toast. Otherwise ACTION_CALL with a tel: URI runs
                // when CALL_PHONE is granted, and the app's settings page opens when it is not.
                if (data.mobile_no  != "") {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:" + data.mobile_no )
                    // Without the call permission, open the app settings so the user can grant it
                    if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Shadows the outer call intent within this branch, so only the settings
                        // Intent is started here.
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(intent)
                    }else context.startActivity(intent)
                } else showToast(context,"Mobile Number Not Found")

            }
            // loc holds "latitude,longitude"
            val latLong = data.loc.split(",").toTypedArray()
            itemBinding.location.setOnClickListener {
                // Only an empty loc is checked here. The map URL is built from the latLong pair
                // that was split earlier, during bind.
                if (data.loc != "")  {
                    val uri =
                        String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f",  latLong[0].toDouble(),   latLong[1].toDouble())
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else showToast(context,"Location Details Not Found!")
            }

            // The document button leads to ComplaintStatusUpdate rather than the details screen,
            // carrying the same complaintId extra.
            itemBinding.document.setOnClickListener {
                context.startActivity(
                    Intent(context, ComplaintStatusUpdate::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("complaintId", data.complaint_id))

            }
            itemBinding.viewDetails.setOnClickListener {
                context.startActivity(
                    Intent(context, ViewVisitDetails::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("complaintId", data.complaint_id)
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyViewHolder(
        AdapterPendingComplaintsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
    )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) = holder.bind(context, list[position])

    override fun getItemCount() = list.size

}
