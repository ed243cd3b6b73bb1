package `in`.fennevel.generp

import androidx.appcompat.app.AppCompatActivity

class WebERPActivity : AppCompatActivity()
