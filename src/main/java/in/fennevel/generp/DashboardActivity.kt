package `in`.fennevel.generp

/**
 * Request code for the permission prompt, matched against the code returned in the permission
 * result callback.
 */
private const val REQUEST_FOREGROUND_ONLY_PERMISSIONS_REQUEST_CODE = 34

class DashboardActivity : androidx.appcompat.app.AppCompatActivity()
