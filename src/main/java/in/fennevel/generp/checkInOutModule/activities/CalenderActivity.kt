/*
 * Monthly attendance calendar. The attendance history is fetched once through request, and only
 * then is the first grid drawn. showMonth moves the shared month calendar and rebuilds a
 * CalendarResponse cell list, marking with "g" the dates that appear in the history. The arrows
 * call showMonth with -1 or 1. The adapter reports taps through getSelectedDate, which fetches
 * that day's punch details into the detail fields.
 */
package `in`.fennevel.generp.checkInOutModule.activities

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import `in`.fennevel.generp.R
import `in`.fennevel.generp.checkInOutModule.adapters.CalendarAdapter
import `in`.fennevel.generp.checkInOutModule.models.CalendarResponse
import `in`.fennevel.generp.checkInOutModule.models.History
import `in`.fennevel.generp.databinding.ActivityCalenderBinding
import `in`.fennevel.generp.databinding.InfoDialogBinding
import `in`.fennevel.generp.helpers.startNetworkCallback

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class CalenderActivity : AppCompatActivity(), CalendarAdapter.DateListener {

    private lateinit var binding: ActivityCalenderBinding
    /**
     * Pinned to day 1 so month steps never clamp the day; for example, 31 January plus one month
     * would land on 28 February and drift.
     */
    private val month = GregorianCalendar().apply { set(Calendar.DAY_OF_MONTH, 1) }
    /**
     * Stays empty until the history arrives, so arrow taps before then show months with no marks.
     */
    private var attHistory = arrayOf<History>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalenderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Seven columns.
        binding.calendarRecyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.btnPrevious.setOnClickListener { showMonth(-1) }
        binding.btnNext.setOnClickListener { showMonth(1) }
        binding.info.setOnClickListener {
            val dialogBinding = InfoDialogBinding.inflate(layoutInflater)
            val dialog = Dialog(this, R.style.CustomAlertDialog)
            dialog.setContentView(dialogBinding.root)
            dialogBinding.close.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
        // The grid stays empty until this answer calls showMonth(0).
        request(binding.progressBarLay.progressBarLayout, { empId, sessionId -> getAttendanceList(empId, sessionId) }) {
            attHistory = it.att_history
            showMonth(0)
        }
    }

    /** Moves the shown month by [months] and fills its grid; days in the attendance history are marked present. */
    private fun showMonth(months: Int) {
        month.add(Calendar.MONTH, months)
        binding.monthName.text = SimpleDateFormat("MMMM yyyy", Locale.US).format(month.time)
        val adapter = CalendarAdapter(this, month)
        val days = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        val present = attHistory.map { it.date }
        // For cell index i, the day is i - firstDay + 2. With firstDay 3, cells 0 and 1 give -1
        // and 0 and stay blank, and cell 2 is day 1. Days outside 1..days get an empty date and no
        // mark.
        adapter.datalist = List(adapter.mnthlength) {
            val day = it - adapter.firstDay + 2
            // Calendar months start at 0, hence the +1: month index 2 with day 5 gives "-03-05"
            // after the year. History dates must match this text exactly to be marked.
            val date = if (day in 1..days) "%d-%02d-%02d".format(month[Calendar.YEAR], month[Calendar.MONTH] + 1, day) else ""
            CalendarResponse("", date, "0", if (date in present) "g" else "")
        }
        adapter.dateListener = this
        binding.calendarRecyclerView.adapter = adapter
        // Counts only the marked cells of the shown month.
        binding.presentDays.text = "Present Days : ${adapter.datalist.count { it.calcolor == "g" }}"
    }

    override fun getSelectedDate(str_date: String?) {
        // Blank cells report an empty or null date, and no request is made for them.
        if (str_date.isNullOrEmpty()) return
        request(binding.progressBarLay.progressBarLayout, { empId, sessionId -> getDateWiseData(empId, sessionId, str_date) }) {
            binding.punchDate.text = it.date
            binding.punchInTime.text = "Punch In : ${it.intime}"
            binding.punchInLocation.text = "In Location : ${it.inlocation}"
            binding.punchOutTime.text = "Punch Out : ${it.outtime}"
            binding.punchOutLocation.text = "Out Location : ${it.outlocation}"
            binding.latePenalities.text = "Late Penalties : ${it.late_penalties}"
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
    }
}
