package com.alviren.mclaren.toolkit.video

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.MainThread
import app.video.player.ActiveBrightcove

/**
 * Global coordinator to track the active video and pause others when a new one starts playing.
 * <p>
 * For Brightcove: Uses callback-based pause (stored when video starts playing).
 * For YouTube WebView: Uses JavaScript interface to communicate, then injects JS to pause all videos.
 */
object GlobalVideoPlaybackCoordinator {
    /**
     * JavascriptInterface methods run on a WebView background thread, so WebView and callback work
     * is posted here to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // All registered WebViews
    private val webViews = mutableSetOf<WebView>()

    // Registered Brightcove from any screen/composable
    private var currentPlayback: ActiveBrightcove? = null

    /**
     * Called when a Brightcove video starts playing.
     * If YouTube WebView has an active video, pause it.
     * If another Brightcove video is playing, pause that one (will be called by its pauseCallback).
     * Then store this Brightcove as current.
     */
    @MainThread
    fun onBrightcovePlaybackStarted(videoId: String, pauseCallback: () -> Unit) {
        currentPlayback?.apply {
            // Only a different video is paused, so a repeated start for the same id does not pause
            // itself.
            if (videoId != this.videoId) {
                this.pause?.invoke()
            }
        }
        // Pause YouTube WebView if it's playing
        mainHandler.post {
            // Each registered WebView is sent a YouTube iframe pause command, and any <video>
            // elements are paused too. A failing frame is skipped so the others still get the
            // command.
            webViews.forEach { webView ->
                // Inject JavaScript to pause all videos in the WebView
                webView.evaluateJavascript(
                    """
                    (function() {
                        var iframes = document.querySelectorAll('iframe');
                        iframes.forEach(function(iframe) {
                            try {
                                var win = iframe.contentWindow;
                                if (win) {
                                    win.postMessage(
                                        JSON.stringify({
                                            event: 'command',
                                            func: 'pauseVideo',
                                            args: ''
                                        }),
                                        '*'
                                    );
                                }
                            } catch (e) {}
                        });
                    })();
                    """.trimIndent(),
                    null
                )
                // Also try pausing <video> tags in the DOM (fallback)
                webView.evaluateJavascript(
                    """
                    (function() {
                        var videos = document.querySelectorAll('video');
                        videos.forEach(function(video) { video.pause(); });
                    })();
                    """.trimIndent(),
                    null
                )
            }
        }
        // Store this Brightcove as current
        currentPlayback = ActiveBrightcove(videoId, pauseCallback)
    }

    /**
     * Called when a Brightcove video stops playing.
     */
    @MainThread
    fun onBrightcovePlaybackStopped(videoId: String) {
        // The current entry is cleared only if it still matches, so a late stop from a replaced
        // player leaves the newer one in place.
        if (currentPlayback?.videoId == videoId) {
            currentPlayback = null
        }
    }

    /**
     * Called when a YouTube video starts playing in a WebView.
     * Pause the Brightcove player if one is found.
     */
    fun onWebViewVideoStarted() {
        // This is reached from the JavaScript bridge off the main thread, so the pause callback is
        // posted to the main looper.
        mainHandler.post {
            currentPlayback?.pause?.invoke()
        }
    }

    /**
     * Register a WebView for tracking.
     */
    @MainThread
    fun registerWebView(webView: WebView) {
        webViews.add(webView)
        // Page script must call YouTubePlaybackListener.onVideoStarted() using exactly this name.
        // Unregistering removes the same name.
        webView.addJavascriptInterface(youTubePlaybackInterface, "YouTubePlaybackListener")
    }

    /**
     * Remove a WebView from tracking.
     */
    @MainThread
    fun unregisterWebView(webView: WebView) {
        webViews.remove(webView)
        webView.removeJavascriptInterface("YouTubePlaybackListener")
    }

    /**
     * JavaScript interface for YouTube player playback notifications.
     */
    private val youTubePlaybackInterface = object : Any() {
        // Only methods carrying this annotation are visible to page script.
        @JavascriptInterface
        @Suppress("unused")
        fun onVideoStarted() {
            onWebViewVideoStarted()
        }
    }

}
