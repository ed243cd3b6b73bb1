/*
 * Lists a technician's visits in the MonthVisits screen, one row per Complaints item, and lets
 * each row open ViewVisitDetails or place a phone call. The adapter holds the activity and the
 * list, and onBindViewHolder hands both to the holder's bind. Bind fills the company, product,
 * category and address fields and installs fresh click listeners each time a recycled row is
 * rebound, so every listener captures the current item.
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
import `in`.fennevel.generp.databinding.AdapterMonthVisitsBinding
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.technicianModule.activities.MonthVisits
import `in`.fennevel.generp.technicianModule.activities.ViewVisitDetails
import `in`.fennevel.generp.technicianModule.models.Complaints

/**
 * context is typed as MonthVisits rather than a general Context, so this adapter can only be built
 * from that activity.
 */
class MonthVisitsAdapter(val context: MonthVisits, private val list: ArrayList<Complaints>) : RecyclerView.Adapter<MonthVisitsAdapter.MyViewHolder>() {
    class MyViewHolder(private val itemBinding: AdapterMonthVisitsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(context: MonthVisits,data: Complaints) {
            // Tapping the whole row and tapping viewDetails both start ViewVisitDetails with the
            // same complaintId extra.
            itemBinding.root.setOnClickListener {
                context.startActivity(
                    Intent(context, ViewVisitDetails::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("complaintId", data.complaint_id))
            }
            itemBinding.name.text = data.company_name
            itemBinding.generatorName.text = data.product_name
            itemBinding.serviceName.text = data.complaint_category
            itemBinding.address.text = data.address

            itemBinding.call.setOnClickListener{
                // An empty mobile_no shows a toast instead of dialing. Otherwise a tel: URI is
                // built (mobile_no 12345 gives tel:12345), and ACTION_CALL is started only when
                // CALL_PHONE is already granted.
                if (data.mobile_no  != "") {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + data.mobile_no )
                        // Without the call permission, open the app settings so the user can grant it
                        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // This settings Intent is a separate local that shadows the call
                            // Intent inside this branch. It targets this app's details page
                            // through a package URI.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", context.packageName, null)
                            context.startActivity(intent)
                        }else context.startActivity(intent)
                    } else showToast(context,"Mobile Number Not Found")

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
            AdapterMonthVisitsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        )

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) = holder.bind(context, list[position])

        override fun getItemCount() = list.size

}
