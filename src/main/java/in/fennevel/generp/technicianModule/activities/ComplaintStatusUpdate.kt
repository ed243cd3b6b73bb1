package `in`.fennevel.generp.technicianModule.activities

import androidx.appcompat.app.AppCompatActivity

class ComplaintStatusUpdate : AppCompatActivity()
