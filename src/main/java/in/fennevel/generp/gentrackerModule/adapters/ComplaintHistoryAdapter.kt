/*
 * Shows an array of Complaints as RecyclerView rows. onCreateViewHolder inflates one row binding
 * per holder, and onBindViewHolder passes the entry at each position to MyViewHolder.bind, which
 * copies five string fields into that row's views. The adapter keeps the array as given, and its
 * size is the row count.
 */
package `in`.fennevel.generp.gentrackerModule.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.fennevel.generp.databinding.AdapterComplaintHistoryBinding
import `in`.fennevel.generp.gentrackerModule.activities.ComplaintHistory
import `in`.fennevel.generp.gentrackerModule.models.Complaints

class ComplaintHistoryAdapter(
    val context: ComplaintHistory,
    val list: Array<Complaints>
) : RecyclerView.Adapter<ComplaintHistoryAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        return MyViewHolder(
            AdapterComplaintHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(private val itemBinding: AdapterComplaintHistoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Every field is set on each bind, so a recycled holder keeps no text from its previous
         * entry.
         */
        fun bind(data: Complaints) {
            itemBinding.tecName.setText(data.tech_name)
            itemBinding.complaintId.setText(data.comp_id)
            itemBinding.complaintType.setText(data.comp_type)
            itemBinding.registrationDate.setText(data.comp_regdate)
            itemBinding.complaintStatus.setText(data.comp_status)
        }

    }

}
