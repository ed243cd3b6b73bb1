package `in`.fennevel.generp.checkInOutModule.activities

import androidx.appcompat.app.AppCompatActivity

class CheckInActivity : AppCompatActivity()
