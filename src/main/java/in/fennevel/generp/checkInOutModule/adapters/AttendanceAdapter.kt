/*
 * Shows an array of History attendance records in a RecyclerView, one row per record, through view
 * binding. onCreateViewHolder inflates a row without attaching it to the parent, and
 * onBindViewHolder passes the record at the same position to the holder.
 */
package `in`.fennevel.generp.checkInOutModule.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.fennevel.generp.checkInOutModule.models.History
import `in`.fennevel.generp.databinding.AdapterAttendanceBinding

class AttendanceAdapter(private val attHistory : Array<History>) : RecyclerView.Adapter<AttendanceAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(AdapterAttendanceBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(attHistory[position])
    }

    override fun getItemCount(): Int {
        return attHistory.size
    }

    class MyViewHolder(private val itemBinding : AdapterAttendanceBinding) : RecyclerView.ViewHolder(itemBinding.root){
        /**
         * Copies the three strings as they are into the row's text views, with no formatting, so
         * the source format is what the user sees.
         */
        fun bind(data : History){
            itemBinding.date.text = data.date
            itemBinding.checkInTime.text = data.check_in_time
            itemBinding.checkOutTime.text = data.check_out_time
        }
    }
}
