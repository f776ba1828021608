/*
 * Three WebChromeClients for experience web views, plus a listener for what they report. One adds
 * nothing to the default. One hands pop-up window links to another app through a throwaway
 * WebView. One attaches full-screen video to the activity's decor view and keeps the callback
 * needed to leave full screen.
 */
package co.evrato.sdk.launcherkit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/** Told by the experience's chrome clients about full screen and errors. */
internal interface ExperienceWebChromeClientListener {
    fun onDisplayedFullScreenChanged(isFullScreen: Boolean) {}

    fun onError(experienceViewException: ExperienceViewException) {}
}

/** The chrome client of an experience that opens nothing itself. */
internal class ExperienceSimpleWebChromeClient : WebChromeClient()

/**
 * Opens the links that a page opens in a new window (no target frame) in the device's browser.
 */
internal class ExperienceWebChromeClient(
    private val listener: ExperienceWebChromeClientListener,
) : WebChromeClient() {

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val context = view.context
        // The new window's first navigation is its URL: it goes to the browser, the window stays empty.
        val window = WebView(context)
        // The helper window never shows a page: it exists only to catch the first URL the page
        // sends it.
        window.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    // NEW_TASK lets the intent start from a context that may not be an activity.
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: Exception) {
                    // If no app can open the URL or the start fails, the error goes to the
                    // listener instead of being thrown.
                    listener.onError(ExperienceViewException(e))
                }
                // The helper is destroyed once its URL is handed off, whether or not the start
                // succeeded.
                window.destroy()
                return true
            }
        }
        (resultMsg.obj as WebView.WebViewTransport).webView = window
        resultMsg.sendToTarget()
        return true
    }
}

/**
 * Shows the videos that a page plays full screen over the whole [activity].
 */
internal class ExperienceWebChromeClientFullScreen(
    private val activity: Activity,
    private val listener: ExperienceWebChromeClientListener,
) : WebChromeClient() {
    private var fullScreenView: View? = null
    private var callback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // Any view already shown is hidden first, so two full-screen views never stack and the old
        // callback learns it was hidden.
        onHideCustomView()
        fullScreenView = view
        this.callback = callback
        (activity.window.decorView as ViewGroup).addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        listener.onDisplayedFullScreenChanged(true)
    }

    override fun onHideCustomView() {
        // Nothing happens when nothing is shown, so a repeated hide reports no change to the
        // listener.
        val view = fullScreenView ?: return
        (activity.window.decorView as ViewGroup).removeView(view)
        fullScreenView = null
        // The callback is told only after the view is removed, then cleared so it is never told
        // twice.
        callback?.onCustomViewHidden()
        callback = null
        listener.onDisplayedFullScreenChanged(false)
    }
}
