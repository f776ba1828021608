/*
 * Builds a standalone HTML page that embeds one post through the widget script and reports the
 * outcome to the app through the `window.Android` bridge. The post link goes into the blockquote's
 * href after attribute escaping. The inline script runs before the async widget script has loaded,
 * so it cannot bind events straight away. It has to wait for `twttr`. Once that exists, the
 * 'rendered' handler calls `embedReady` or `embedUnavailable` depending on the error class. The
 * shared `resolved` flag lets only the first outcome be reported. If the bridge lacks a method,
 * nothing is reported, yet the page still counts as resolved.
 */
package com.alviren.mclaren.toolkit.webview

/**
 * `contentSpecificHtml` builds a fresh page on each call, and `escapeHtmlAttribute` is its only
 * helper. The helper must replace "&" first, because each later replacement inserts its own
 * ampersand. For example, `a"b` becomes `a&quot;b`. If "&" were replaced last, that would turn
 * into `a&amp;quot;b` and show a literal entity. After escaping, any quote or angle bracket in a
 * link can no longer close the href attribute early.
 */
object TwitterEmbed {
    /**
     * A null postUrl gives an empty href. The script checks for twttr every 100 ms until it
     * exists or the page has reported. A 10 s fallback timer runs while it waits and restarts
     * once twttr exists, so a script that never loads still reports embedUnavailable.
     */
    fun contentSpecificHtml(
        postUrl: String?
    ) = """
        <!DOCTYPE html>
        <html>
          <head>
            <meta name="viewport" content="width=device-width, initial-scale=1">
            <style>
              html, body {
                margin: 0;
                padding: 0;
              }
              .twitter-tweet {
                width: 100% !important;
                max-width: 100% !important;
                min-width: 100% !important;
                margin: 0 !important;
                padding: 0 !important;
                box-sizing: border-box !important;
              }
            </style>
          </head>
          <body>
            <blockquote class="twitter-tweet">
              <a href="${escapeHtmlAttribute(postUrl.orEmpty())}"></a>
            </blockquote>
            <script>
              (function() {
                var resolved = false;
                var timeoutId = null;

                function notifyReady() {
                  if (resolved) return;
                  resolved = true;
                  if (timeoutId) clearTimeout(timeoutId);
                  if (window.Android && window.Android.embedReady) {
                    window.Android.embedReady();
                  }
                }

                function notifyUnavailable() {
                  if (resolved) return;
                  resolved = true;
                  if (timeoutId) clearTimeout(timeoutId);
                  if (window.Android && window.Android.embedUnavailable) {
                    window.Android.embedUnavailable();
                  }
                }

                function setupTwitterEvents() {
                  if (typeof twttr === 'undefined' || !twttr.events) {
                    if (!timeoutId) {
                      timeoutId = setTimeout(notifyUnavailable, 10000);
                    }
                    if (!resolved) setTimeout(setupTwitterEvents, 100);
                    return;
                  }

                  // 'rendered' fires for ALL tweets (valid and broken)
                  // Twitter adds 'twitter-tweet-error' class to broken/unavailable tweets
                  twttr.events.bind('rendered', function(event) {
                    var target = event.target;
                    var hasError = target && target.classList && target.classList.contains('twitter-tweet-error');
                    if (hasError) {
                      notifyUnavailable();
                    } else {
                      notifyReady();
                    }
                  });

                  // Fallback timeout - if no event fires within timeout period
                  if (timeoutId) clearTimeout(timeoutId);
                  timeoutId = setTimeout(function() {
                    if (!resolved) {
                      notifyUnavailable();
                    }
                  }, 10000);
                }

                // Start setup when DOM is ready
                if (document.readyState === 'loading') {
                  document.addEventListener('DOMContentLoaded', setupTwitterEvents);
                } else {
                  setupTwitterEvents();
                }
              })();
            </script>
            <script async src="https://platform.twitter.com/widgets.js" charset="utf-8"></script>
          </body>
        </html>
        """.trimIndent()

    // Escapes a value for use inside a double-quoted HTML attribute
    private fun escapeHtmlAttribute(value: String): String =
        value.replace("&", "&amp;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
}
