/*
 * Lists today's visits for the TodayVisits screen, one row per Complaints item showing company,
 * product, category and address. onBindViewHolder hands the activity and the item at that position
 * to the holder's bind. Bind sets the texts and re-registers the row, call and viewDetails
 * listeners on each rebind, so a recycled view never acts on a previous item. The flow matches
 * MonthVisitsAdapter, and only the activity type differs.
 */
package `in`.fennevel.generp.technicianModule.adapters

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.fennevel.generp.databinding.AdapterTodayVisitsBinding
import `in`.fennevel.generp.helpers.showToast
import `in`.fennevel.generp.technicianModule.activities.TodayVisits
import `in`.fennevel.generp.technicianModule.activities.ViewVisitDetails
import `in`.fennevel.generp.technicianModule.models.Complaints

class TodayVisitsAdapter(val context: TodayVisits, private val list: ArrayList<Complaints>) : RecyclerView.Adapter<TodayVisitsAdapter.MyViewHolder>() {
    class MyViewHolder(private val itemBinding: AdapterTodayVisitsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(context: TodayVisits,data: Complaints) {
            // Both the row and viewDetails start ViewVisitDetails carrying complaint_id under the
            // complaintId key, with FLAG_ACTIVITY_NEW_TASK set on each launch.
            itemBinding.root.setOnClickListener {
                context.startActivity( Intent(context, ViewVisitDetails::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("complaintId", data.complaint_id))

            }
            itemBinding.name.text = data.company_name
            itemBinding.generatorName.text = data.product_name
            itemBinding.serviceName.text = data.complaint_category
            itemBinding.address.text = data.address

            itemBinding.call.setOnClickListener{
                // An empty mobile_no gives a toast. A number such as 12345 becomes tel:12345 and
                // is dialed directly with ACTION_CALL, but only when CALL_PHONE is granted.
                if (data.mobile_no  != "")  {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:" + data.mobile_no )
                    // Without the call permission, open the app settings so the user can grant it
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Separate settings Intent that shadows the call one, pointing at this
                        // app's details page through a package URI built from packageName.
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
        AdapterTodayVisitsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
    )

    /**
     * bind receives the adapter's TodayVisits activity, which every listener uses to start
     * activities, check the permission and show toasts.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) = holder.bind(context, list[position])

    override fun getItemCount() = list.size

}
