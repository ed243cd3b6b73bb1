/*
 * Covers launch and sign-in under Robolectric against the TestErp stub server. It checks the
 * splash screen's choice between dashboard and login, field validation and a rejected password on
 * the login screen, and the session a successful login stores. It also checks the password toggle
 * and the device id dialog. Results are read after TestErp.await, since requests complete
 * asynchronously.
 */
package `in`.fennevel.generp

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import `in`.fennevel.generp.services.FirebaseService
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartLoginTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Pops the next started intent and returns its class name; fails if nothing was started.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.field(id: Int) = findViewById<EditText>(id)!!

    /**
     * Waits for the splash to finish, by which point it has started its next screen.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { a ->
        TestErp.await { a.isFinishing }
    }

    @Test
    fun startOpensDashboardOnlyForALiveSession() {
        TestErp.reset("ravi@fennevel.in")
        assertEquals(DashboardActivity::class.java.name, next(splash()))
        // A session id the server does not know sends the splash to login and wipes the stored
        // user id.
        TestErp.prefs().save("sessionId", "expired")
        assertEquals(LoginActivity::class.java.name, next(splash()))
        assertNull(TestErp.prefs().getValueString("userId"))
        // With no stored login at all, the splash goes straight to login.
        TestErp.reset()
        assertEquals(LoginActivity::class.java.name, next(splash()))
    }

    @Test
    fun loginRefusesEmptyFieldsAndWrongPassword() {
        TestErp.reset()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.login)
        // Validation checks the email first; the password error appears only once the email is
        // filled.
        assertEquals("Enter Email", login.field(R.id.email).error)
        login.field(R.id.email).setText("ravi@fennevel.in")
        login.click(R.id.login)
        assertEquals("Enter Password", login.field(R.id.password).error)
        login.field(R.id.password).setText("wrong")
        login.click(R.id.login)
        // The rejection arrives as a toast after the server answers, so the test waits for a toast
        // to exist.
        TestErp.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid Credentials", ShadowToast.getTextOfLatestToast())
        assertNull(TestErp.prefs().getValueString("userId"))
        // A rejected login stores nothing and starts no screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun loginStoresTheSessionAndOpensTheDashboard() {
        TestErp.reset()
        // Simulates a new push token, which is kept in the "fcm" preferences under fcmToken.
        Robolectric.setupService(FirebaseService::class.java).onNewToken("push-token")
        assertEquals("push-token", app.getSharedPreferences("fcm", Context.MODE_PRIVATE).getString("fcmToken", null))
        val logged = StringBuilder()
        // The handler collects what is published to the java.util.logging logger named after
        // OkHttpClient while the login request runs.
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.field(R.id.email).setText("ravi@fennevel.in")
        login.field(R.id.password).setText("ravi@123")
        login.click(R.id.login)
        TestErp.await { login.isFinishing }
        // Removed right away, so later tests do not append to this builder.
        okHttpLog.removeHandler(handler)
        // a release build writes no password to the log
        assertFalse(logged.contains("ravi%40123"))
        assertEquals(DashboardActivity::class.java.name, next(login))
        val prefs = TestErp.prefs()
        assertEquals("101", prefs.getValueString("userId"))
        assertEquals("Ravi Kumar", prefs.getValueString("userName"))
        // A fresh login of the seed employee stores loginStatus 1 and attStatus 0.
        assertEquals(1, prefs.getValueInt("loginStatus"))
        assertEquals(0, prefs.getValueInt("attStatus"))
        // The stored session id must also be live on the server.
        val session = TestErp.api.getSessionExistsApi("101", prefs.getValueString("sessionId")!!).execute().body()!!
        assertEquals(1, session.session_exists)
    }

    @Test
    fun passwordToggleAndDeviceIdDialog() {
        TestErp.reset()
        // A fixed ANDROID_ID gives the dialog text, the clipboard and the share checks one known
        // value to compare against.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Each press of showPass flips the password field between shown and masked.
        login.click(R.id.showPass)
        assertTrue(login.field(R.id.password).transformationMethod is HideReturnsTransformationMethod)
        login.click(R.id.showPass)
        assertTrue(login.field(R.id.password).transformationMethod is PasswordTransformationMethod)

        login.click(R.id.showDeviceId)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("a1b2c3d4", dialog.findViewById<TextView>(R.id.txtDeviceId)!!.text.toString())
        dialog.findViewById<View>(R.id.copyDeviceid)!!.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("a1b2c3d4", clipboard.primaryClip!!.getItemAt(0).text)
        dialog.findViewById<View>(R.id.share)!!.performClick()
        val chooser = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("a1b2c3d4", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
