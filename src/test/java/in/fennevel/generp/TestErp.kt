package `in`.fennevel.generp

import android.content.Context
import android.os.Looper
import `in`.fennevel.generp.helpers.SharedPreference
import `in`.fennevel.generp.services.ApiClient
import `in`.fennevel.generp.services.ApiInterface
import `in`.fennevel.generp.stubs.ErpStubServer
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The stub ERP server, started once per test JVM; ApiClient points at it. */
object TestErp {
    /**
     * Port 0 lets the system pick a free port; the chosen one is read back through baseUrl().
     */
    var server: ErpStubServer = ErpStubServer.start(0)
        private set

    init {
        // Set in init, so the URLs exist before any test reaches api and ApiClient.
        System.setProperty("erp.base.url", server.baseUrl())
        // The web URL is the base URL without the trailing "ci/app/", e.g. "host:port/ci/app/"
        // gives "host:port/".
        System.setProperty("erp.web.url", server.baseUrl().removeSuffix("ci/app/"))
        // Retrofit delivers callbacks on the main looper only when it sees Android's VM.
        okhttp3.internal.platform.Platform.get()
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Retrofit.Builder()
        // Retrofit has already made its choice, so the real name can come back.
        System.setProperty("java.vm.name", vm)
    }

    val api: ApiInterface get() = ApiClient.buildService(ApiInterface::class.java)

    /** Runs [block] while the server can't be reached, then brings it back on the same port. */
    fun unreachable(block: () -> Unit) {
        // The port is kept so the restarted server still matches the URLs in the system
        // properties.
        val port = java.net.URI(server.baseUrl()).port
        server.stop()
        // finally restarts the server even when the block throws, so later tests can still reach
        // it.
        try { block() } finally { server = ErpStubServer.start(port) }
    }

    /** Fresh seed data; signs [email] in as the app's login would, when given. */
    fun reset(email: String? = null, password: String = email?.substringBefore("@") + "@123") {
        // With no email, preferences are still cleared, which leaves the app signed out. The
        // default password is the local part plus "@123", e.g. "a@x" gives "a@123".
        server.reset()
        // Robolectric creates no provider by itself; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "in.fennevel.generp.com.squareup.picasso")
        val prefs = SharedPreference(RuntimeEnvironment.getApplication())
        prefs.clearSharedPreference()
        if (email != null) {
            val login = api.getLoginStatus(email, password, "token", "device", "details").execute().body()!!
            prefs.save("userId", login.emp_id)
            prefs.save("sessionId", login.session_id)
            prefs.save("userName", login.emp_name)
            prefs.save("loginStatus", 1)
            prefs.save("attStatus", login.att_status)
        }
    }

    /** Runs the main looper until [done] holds (answers arrive on OkHttp's threads). */
    fun await(done: () -> Boolean) {
        // Ten seconds at most; check throws "timed out" rather than hanging the run.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Pending main-thread callbacks run before [done] is checked; the sleep gives OkHttp's
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun prefs(context: Context = RuntimeEnvironment.getApplication()) = SharedPreference(context)
}
