/*
 * Shows the web ERP in a WebView, with JavaScript enabled. It loads the "redirectUrl" extra and
 * falls back to ApiClient.webErpUrl when the extra is absent. A progress bar follows page loading,
 * pull-to-refresh reloads the page, and Back walks the page history before leaving the screen.
 */
package `in`.fennevel.generp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import `in`.fennevel.generp.databinding.ActivityWebErpBinding
import `in`.fennevel.generp.helpers.startNetworkCallback
import `in`.fennevel.generp.services.ApiClient

class WebERPActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebErpBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebErpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out)
        startNetworkCallback(this)

        binding.webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links open inside this view instead of going to a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // For example, progress 40 shows the bar at 40 and progress 100 hides it.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.webView.loadUrl(intent.getStringExtra("redirectUrl") ?: ApiClient.webErpUrl)

        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner stops at once, and the progress bar shows the reload instead.
            binding.swipeToRefresh.isRefreshing = false
            binding.webView.reload()
        }
        binding.erpToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back leaves the screen, with the reverse slide, only when the WebView has no earlier
        // page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right)
        }
    }
}
