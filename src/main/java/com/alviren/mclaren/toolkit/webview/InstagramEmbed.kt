/*
 * Builds a standalone HTML page that embeds one Instagram post and reports through the
 * window.Android bridge whether it rendered. The page loads Instagram's embed.js, and after the
 * window load event a script polls every 100 ms for an iframe, treating the first one found as the
 * rendered post. Finding it calls embedReady; the hundredth miss calls embedUnavailable instead,
 * after 99 waits of 100 ms, roughly ten seconds. Both calls check that the bridge method exists,
 * so the page also runs without the bridge. This script is the source of the two states that
 * EmbedBridgeInterface writes.
 */
package com.alviren.mclaren.toolkit.webview

import android.text.TextUtils

object InstagramEmbed {
    /**
     * The URL is HTML-escaped before it goes into the permalink attribute, so quotes or angle
     * brackets cannot break out of it, and a null URL writes no permalink. The CSS forces the
     * embed to full width with no margins so it fills the web view.
     */
    fun contentSpecificHtml(url: String?): String =
        """
        <!DOCTYPE html>
        <html>
          <head>
            <meta name="viewport" content="width=device-width, initial-scale=1">
            <style>
              html, body {
                margin: 0;
                padding: 0;
              }
              .instagram-media {
                width: 100% !important;
                max-width: 100% !important;
                min-width: 100% !important;
                margin: 0 !important;
                box-sizing: border-box !important;
              }
            </style>
          </head>
          <body>
            <blockquote
              class="instagram-media"
              data-instgrm-captioned
              data-instgrm-permalink="${if (url == null) "" else TextUtils.htmlEncode(url)}"
              data-instgrm-version="14"
              style="background:#FFF; border:0; border-radius:3px; box-shadow:0 0 1px rgba(0,0,0,0.5), 0 1px 10px rgba(0,0,0,0.15); padding:0;"
            ></blockquote>
            <script async src="//www.instagram.com/embed.js"></script>
            <script>
              (function() {
                var timeout = null;
                var checkCount = 0;
                var maxChecks = 100;
                
                function notifyReady() {
                  if (timeout) clearTimeout(timeout);
                  if (window.Android && window.Android.embedReady) {
                    window.Android.embedReady();
                  }
                }
                
                function notifyUnavailable() {
                  if (window.Android && window.Android.embedUnavailable) {
                    window.Android.embedUnavailable();
                  }
                }
                
                function waitForIframe() {
                  var iframe = document.querySelector("iframe");
                  if (iframe) {
                    notifyReady();
                    return;
                  }
                  checkCount++;
                  if (checkCount >= maxChecks) {
                    notifyUnavailable();
                    return;
                  }
                  timeout = setTimeout(waitForIframe, 100);
                }
                
                window.addEventListener("load", function() {
                  waitForIframe();
                });
              })();
            </script>
          </body>
        </html>
        """.trimIndent()
}
