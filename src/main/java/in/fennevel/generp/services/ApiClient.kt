/*
 * Builds one shared Retrofit instance with lenient Gson parsing and hands out endpoint proxies
 * from it. The logging interceptor and one-minute timeouts are set on the OkHttp builder, which is
 * built into a client only once, when the Retrofit builder is created. Both server roots come from
 * JVM system properties read at object initialisation.
 */
package `in`.fennevel.generp.services

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import `in`.fennevel.generp.BuildConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    private const val baseUrl = "https://erp.company.example/ci/app/"

    /** The ERP web pages shown by WebERPActivity; the property points both at another server. */
    val webErpUrl: String = System.getProperty("erp.web.url", "https://erp.company.example/")

    private val logger = HttpLoggingInterceptor().apply {
        // Bodies carry passwords and session ids: only debug builds log them.
        this.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    private val okHttp = OkHttpClient.Builder()
        .callTimeout(1, TimeUnit.MINUTES)
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .addInterceptor(logger)

    private var gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    /**
     * Retrofit rejects a base URL that does not end in a slash, and relative paths such as
     * "home/emp_dashboard" resolve under it.
     */
    private val builder = Retrofit.Builder()
        .baseUrl(System.getProperty("erp.base.url", baseUrl))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttp.build())

    private val retrofit = builder.build()

    /**
     * Every proxy shares the same client and converter.
     */
    fun <T> buildService(serviceType: Class<T>): T {
        return retrofit.create(serviceType)
    }

}
