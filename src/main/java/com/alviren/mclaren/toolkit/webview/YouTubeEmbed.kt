/*
 * Produces the HTML for a full-size YouTube player page for one video id.
 */
package com.alviren.mclaren.toolkit.webview

import android.net.Uri
import android.text.TextUtils

/**
 * Builds a standalone page playing one YouTube video through the IFrame Player API. The player's iframe takes
 * commands by postMessage, which GlobalVideoPlaybackCoordinator uses to pause it, and the page tells the
 * coordinator through YouTubePlaybackListener when the video starts playing.
 */
object YouTubeEmbed {
    /**
     * contentVideoId is used when given; otherwise the id comes from the url (its v parameter, else its last path
     * segment, as in youtu.be/<id> and youtube.com/embed/<id>).
     */
    fun contentSpecificHtml(url: String?, contentVideoId: String?): String {
        val videoId = contentVideoId?.takeIf { it.isNotBlank() } ?: url?.let(::idFromUrl).orEmpty()
        // The id is HTML-escaped into a data attribute and read back by the script, so it never
        // appears raw inside JavaScript. onYouTubeIframeAPIReady is the global that the iframe_api
        // script calls once it has loaded, so it is defined before that script.
        return """
        <!DOCTYPE html>
        <html>
          <head>
            <meta name="viewport" content="width=device-width, initial-scale=1">
            <style>
              html, body, #player {
                margin: 0;
                padding: 0;
                width: 100%;
                height: 100%;
                background: #000;
              }
            </style>
          </head>
          <body>
            <div id="player" data-video-id="${TextUtils.htmlEncode(videoId)}"></div>
            <script>
              function onYouTubeIframeAPIReady() {
                var element = document.getElementById('player');
                new YT.Player('player', {
                  width: '100%',
                  height: '100%',
                  videoId: element.getAttribute('data-video-id'),
                  playerVars: { playsinline: 1, rel: 0 },
                  events: {
                    onStateChange: function(event) {
                      if (event.data === YT.PlayerState.PLAYING &&
                          window.YouTubePlaybackListener && window.YouTubePlaybackListener.onVideoStarted) {
                        window.YouTubePlaybackListener.onVideoStarted();
                      }
                    }
                  }
                });
              }
            </script>
            <script async src="https://www.youtube.com/iframe_api"></script>
          </body>
        </html>
        """.trimIndent()
    }

    private fun idFromUrl(url: String): String? {
        // A parse failure yields null instead of throwing.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        // For example, watch?v=abc123 gives abc123; a blank v falls back to the last path segment.
        return uri.getQueryParameter("v")?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment
    }
}
