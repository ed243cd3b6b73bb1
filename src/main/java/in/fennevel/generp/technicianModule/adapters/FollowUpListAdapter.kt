/*
 * Shows a read-only list of follow-up entries taken from Complaints records. RecyclerView inflates
 * one AdapterFollowUpListBinding per row and rebinds it with the item at that position. No click
 * handling is set up, so rows only display the employee name, feedback, type, date and time.
 */
package `in`.fennevel.generp.technicianModule.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.fennevel.generp.databinding.AdapterFollowUpListBinding
import `in`.fennevel.generp.technicianModule.models.Complaints

class FollowUpListAdapter(private val list: ArrayList<Complaints>) : RecyclerView.Adapter<FollowUpListAdapter.MyViewHolder>() {
    class MyViewHolder(private val itemBinding: AdapterFollowUpListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(data: Complaints) {
            itemBinding.empName.text = data.ename
            itemBinding.feedback.text = data.feedback
            itemBinding.type.text = data.type
            itemBinding.date.text = data.date
            itemBinding.time.text = data.time


        }
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyViewHolder(
            AdapterFollowUpListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * Reads the passed-in list by position on every bind, so rows show whatever the list holds
         * at that moment.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) = holder.bind(list[position])

        override fun getItemCount() = list.size

}
