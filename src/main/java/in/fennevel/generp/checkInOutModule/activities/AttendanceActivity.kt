package `in`.fennevel.generp.checkInOutModule.activities

import androidx.appcompat.app.AppCompatActivity

class AttendanceActivity : AppCompatActivity()
