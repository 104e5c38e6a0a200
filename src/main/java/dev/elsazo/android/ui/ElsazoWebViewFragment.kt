/*
 * Configures a WebView for a web page view model. setupListeners turns on JavaScript and DOM
 * storage, disables zoom and caching from the HTTP cache, and installs a client. That client
 * reports page completion and load errors back into the view model's loading and errorState
 * values. observeViewModel routes errorMessage to a lazily created WebUrlObserver. loadUrl2 lets
 * callers load a URL into the subclass's webView.
 */
package dev.elsazo.android.ui

import android.graphics.Color
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.ViewDataBinding

import app.base.ui.WebUrlObserver
import dev.elsazo.android.widget.model.MessageState
import app.viewmodel2.WebPageViewModel

/**
 * Elsazo WebView based Fragment
 */
abstract class ElsazoWebViewFragment<T : ViewDataBinding, V : WebPageViewModel> :
    ElsazoFragment<T, V>() {

    abstract val webView: WebView

    /**
     * The observer is created on the first read of value, which happens in observeViewModel.
     */
    val webUrlObserver = lazy { WebUrlObserver(this) }

    override fun onViewDestroyed() {

    }

    override fun setupListeners() {
        webView.apply {
            // A transparent background lets whatever lies behind the view show through until the
            // page paints.
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            with(settings) {
                javaScriptEnabled = true
                setSupportZoom(false)
                // LOAD_NO_CACHE makes the WebView fetch from the network instead of its HTTP
                // cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                setAppCacheEnabled(true)
                domStorageEnabled = true
                setSupportMultipleWindows(false)
            }
            // This client replaces the plain WebViewClient assigned above, so its callbacks are
            // the ones that take effect.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    (viewModel as WebPageViewModel).apply {
                        // When the page finishes, the loading flag is cleared and errorState is
                        // set to a fixed MessageState.
                        loading.value = false
                        @Suppress("MagicNumber")
                        errorState.value = MessageState(3)
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    (viewModel as WebPageViewModel).run {
                        // On any resource error, errorState takes the view model's messageConfig.
                        errorState.value = messageConfig
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        (viewModel as WebPageViewModel).errorMessage.observe(this, webUrlObserver.value)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The subclass hook runs after the base view teardown.
        onViewDestroyed()
    }

    companion object {
        @JvmStatic
        fun ElsazoWebViewFragment<*, *>.loadUrl2(url: String?) {
            webView.loadUrl(url)
        }
    }

}
