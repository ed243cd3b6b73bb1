package `in`.fennevel.generp.gentrackerModule.activities

import androidx.appcompat.app.AppCompatActivity

class TagLocationActivity : AppCompatActivity()
