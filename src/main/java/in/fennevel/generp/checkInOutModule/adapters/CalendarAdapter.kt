/*
 * Draws a grid of calendar day cells from a list of CalendarResponse items, one cell per list
 * position, each with a date string, a late count and a one-letter colour code. Binding turns the
 * date into a day-of-month label, shows the count in brackets and picks a coloured dot. Selection
 * state lives in index and flag: a tap stores the position, sets flag to 1, rebinds every cell and
 * reports the date to DateListener. Until the first tap, binding today's cell highlights it and
 * reports today instead. Both constructors also run refreshDays, which works out the month's grid
 * fields from month.
 */
package `in`.fennevel.generp.checkInOutModule.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.fennevel.generp.R
import `in`.fennevel.generp.checkInOutModule.models.CalendarResponse
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.MyViewHolder> {
    /**
     * Stays 0 until the first tap and is never reset. While it is 0, today's cell is highlighted
     * and reported.
     */
    var flag = 0
    /**
     * Only the four-argument constructor assigns this, and getItemCount reads it, so it must be
     * set before the adapter is attached.
     */
    lateinit var datalist: List<CalendarResponse>
    var uid: String? = null
    private val MAX_CALENDAR_COLUMN = 35
    var month: Calendar?
    var df: DateFormat? = null
    var curentDateString: String? = null
    var items: ArrayList<String>? = null
    private var focusedItem = 0
    var str_session: String = ""
    var itemvalue: String? = null



    var pmonth: GregorianCalendar? = null // calendar instance for previous month

    /**
     * calendar instance for previous month for getting complete view
     */
    var pmonthmaxset: GregorianCalendar? = null
    /**
     * Cloned, so changes to it do not touch the caller's calendar.
     */
    var selectedDate: GregorianCalendar?
    var firstDay = 0
    var maxWeeknumber = 0
    var mnthlength = 0
    var maxP = 0
    var calMaxP = 0
    var monthCalendar1: GregorianCalendar? = null

    var context: Context?
    var dateListener: DateListener? = null
    private var previousView: View? =null
    /**
     * Position of the tapped cell. It starts at -1, which matches no position, so every cell
     * starts white.
     */
    var index = -1

    var v: View? = null

    interface DateListener {
        fun getSelectedDate(str_date: String?)
    }

    constructor(applicationContext: Context, monthCalendar: GregorianCalendar) {
        month = monthCalendar
        selectedDate = monthCalendar.clone() as GregorianCalendar
        context = applicationContext
        refreshDays()
    }

    constructor(applicationContext: Context, monthCalendar: GregorianCalendar, datalist: List<CalendarResponse>, dateListener: DateListener) : super() {
        month = monthCalendar
        selectedDate = monthCalendar.clone() as GregorianCalendar
        context = applicationContext
        // refreshDays reads only month and pmonth, so it can run before datalist and the listener
        // are assigned.
        refreshDays()
        this.datalist = datalist
        this.dateListener = dateListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_calendar, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {



        // Holders are recycled, so every bind sets both the background and the text colour.
        // Otherwise a reused cell could keep an old blue highlight.
        if (index == position){
            holder.calendarDate.setBackgroundResource(R.drawable.ic_blue)
            holder.calendarDate.setTextColor(Color.WHITE)
        }
        else{
            holder.calendarDate.setBackgroundResource(R.drawable.ic_white)
            holder.calendarDate.setTextColor(Color.BLACK)
        }



            // An empty caldate marks a blank cell. Otherwise the third "-" field is shown, so a
            // yyyy-MM-dd string shows its two-digit day.
            val caldate = datalist[position].caldate
            if (caldate != "") {
                try {
                    val parts =
                        caldate!!.split("-".toRegex()).toTypedArray()
                    holder.calendarDate.text = parts[2]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Reached only when the date has fewer than three "-" parts. The cell then
                    // keeps whatever text it had before.
                    Log.e("ArrayIndexOut", "" + e.message)
                }

                val currentTime = Calendar.getInstance().time
                // Today is formatted with the same yyyy-MM-dd pattern so that a plain string
                // comparison with caldate can find today's cell.
                val df = SimpleDateFormat("yyyy-MM-dd")
                val formattedDate = df.format(currentTime)
                if (caldate == formattedDate) {
                    val nameOnlyStr =
                        caldate?.split("-".toRegex())?.toTypedArray()?.get(2)
                    Log.e("CalendarAdapter", "" + nameOnlyStr)


                    // The listener fires on every bind of today's cell while flag is 0, including
                    // rebinds after scrolling or notifyDataSetChanged.
                    if (flag == 0) {
                        Log.d("TAG", "onBindViewHolder1: " + index + "  " + position + " " + caldate)

                        dateListener?.getSelectedDate(caldate)

                        holder.calendarDate.setTextColor(Color.WHITE)
                        holder.calendarDate.setBackgroundResource(R.drawable.ic_blue)

                    }
                }
            } else {
                holder.calendarDate.text = ""
            }

            try {
                // The count is wrapped in brackets, so a callate of 3 shows as "(3)" and 0 becomes
                // "(0)".
                holder.penalitiesCount.text = "(" + datalist[position].callate + ")"
                val count = holder.penalitiesCount.text.toString()
                // Only a zero count, "(0)", is hidden; the empty check never matches because the
                // brackets are always present.
                if (count == "(0)") {
                    holder.penalitiesCount.visibility = View.GONE
                } else if (count == "") {
                    holder.penalitiesCount.visibility = View.GONE
                } else {
                    holder.penalitiesCount.visibility = View.VISIBLE
                }
                // Each of the four codes shows its dot drawable. Any other value only sets a white
                // background and leaves the dot's visibility unchanged.
                when (datalist[position].calcolor) {
                    "r" -> {
                        holder.dotColor.visibility = View.VISIBLE
                        holder.dotColor.setBackgroundResource(R.drawable.ic_red)
                    }
                    "b" -> {
                        holder.dotColor.visibility = View.VISIBLE
                        holder.dotColor.setBackgroundResource(R.drawable.ic_blue)
                    }
                    "y" -> {
                        holder.dotColor.visibility = View.VISIBLE
                        holder.dotColor.setBackgroundResource(R.drawable.ic_yellow)
                    }
                    "g" -> {
                        holder.dotColor.visibility = View.VISIBLE
                        holder.dotColor.setBackgroundResource(R.drawable.ic_green)
                    }
                    else -> {
                        holder.dotColor.setBackgroundResource(R.drawable.ic_white)
                    }

                }

            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }

        // The listener captures this bind's position and caldate. notifyDataSetChanged rebinds
        // every cell, which clears the old highlight and paints the new one. Setting flag stops
        // today's cell from taking the highlight back. A blank cell reports an empty string.
        holder.calendarDate.setOnClickListener {
            index = position
            flag = 1
            Log.d("TAG", "onBindViewHolder0: " + index + "  " + position + " " + caldate)
            notifyDataSetChanged()
            dateListener?.getSelectedDate(caldate)
        }
    }


    override fun getItemCount(): Int {
        return datalist.size
    }

    /**
     * Locale.setDefault changes the default for the whole process, including the SimpleDateFormat
     * used when binding.
     */
    fun refreshDays() {
        Locale.setDefault(Locale.US)
        pmonth = month!!.clone() as GregorianCalendar

        // month start day. ie; sun, mon, etc
        firstDay = month!![GregorianCalendar.DAY_OF_WEEK]

        // finding number of weeks in current month.
        maxWeeknumber = month!!.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH)

        // allocating maximum row number for the gridview.
        mnthlength = maxWeeknumber * 7
        // Reading previousMonthMaxDay also moves pmonth back one month, so pmonth must be a fresh
        // clone of month first.
        maxP = previousMonthMaxDay // previous month maximum day 31,30....
        // Example: the previous month has 31 days and firstDay is 4 (Wednesday, since Sunday is
        // 1). Then calMaxP is 31 - 3 = 28, and pmonthmaxset starts at 29, so days 29 to 31 fill
        // Sunday to Tuesday.
        calMaxP = maxP - (firstDay - 1) // calendar offday starting 24,25 ...

        /**
         * Calendar instance for getting a complete gridview including the
         * three month's (previous,current,next) dates.
         */
        pmonthmaxset = pmonth!!.clone() as GregorianCalendar
        // setting the start date as previous month's required date.
        pmonthmaxset!![GregorianCalendar.DAY_OF_MONTH] = calMaxP + 1

    }

    /**
     * Reading this property moves pmonth back one month as a side effect, then returns that
     * month's length.
     */
    private val previousMonthMaxDay: Int
        // method for finding maximum day in calendar gridview eg;30,31.. Etc

        get() {
            // For the first month of the year, pmonth is set to the last month of the previous
            // year, day 1. Any other month only steps MONTH back by one.
            if (month!![GregorianCalendar.MONTH] == month!!.getActualMinimum(GregorianCalendar.MONTH)) {

                pmonth!!.set((month!![GregorianCalendar.YEAR] - 1),
                    month!!.getActualMaximum(GregorianCalendar.MONTH), 1)
            } else {
                pmonth!![GregorianCalendar.MONTH] = month!![GregorianCalendar.MONTH] - 1
            }
            return pmonth!!.getActualMaximum(GregorianCalendar.DAY_OF_MONTH)
        }

    /**
     * Looks up the three child views once per row, so binding does not search the view tree again.
     */
    class MyViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        val calendarDate: TextView = row.findViewById(R.id.calendarDate)
        val penalitiesCount: TextView = row.findViewById(R.id.penalitiesCount)
        val dotColor: ImageView = row.findViewById(R.id.dotColor)

    }

}
