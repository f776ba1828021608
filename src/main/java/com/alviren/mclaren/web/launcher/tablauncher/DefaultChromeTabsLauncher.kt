/*
 * Opens a URL in a Custom Tab from the current activity and passes optional headers through the
 * browser headers extra. Koin registers one instance as the ChromeTabsLauncher binding. The logs
 * show only the URL path and the header names. When no activity is available, it logs a warning
 * and returns without launching.
 */
package com.alviren.mclaren.web.launcher.tablauncher

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider
import org.koin.core.annotation.Single

@Single(binds = [ChromeTabsLauncher::class])
class DefaultChromeTabsLauncher(
    private val activityProvider: CurrentActivityProvider,
    private val logger: Logger
) : ChromeTabsLauncher {

    override fun launch(url: String, headers: Map<String, String>) {
        // Logs only the path, so the host and query parameters stay out of the log.
        logger.tag("ChromeTabsLauncher").d("Launching Chrome Tab for path: ${Uri.parse(url).path}")
        if (headers.isNotEmpty()) {
            // Only header names are logged; values may carry credentials
            logger.tag("ChromeTabsLauncher").d("Headers: ${headers.entries.joinToString { it.key }}")
        } else {
            logger.tag("ChromeTabsLauncher").d("No custom headers")
        }

        // Runs after logging, so a request is recorded even when no activity can start the tab.
        val activity = activityProvider.get()
        if (activity == null) {
            logger.tag("ChromeTabsLauncher").w("No activity available, cannot launch Chrome Tab")
            return
        }

        val builder = CustomTabsIntent.Builder().apply {
            setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        }

        val customTabsIntent = builder.build().apply {
            intent.data = Uri.parse(url)

            if (headers.isNotEmpty()) {
                val headersBundle = Bundle().apply {
                    headers.forEach { (key, value) ->
                        putString(key, value)
                    }
                }
                // Browsers that read this extra send each entry as a request header; when there
                // are no headers, the extra is not added.
                intent.putExtra("com.android.browser.headers", headersBundle)
            }
        }

        // Calls startActivity on the raw intent, so an exception from a missing handler propagates
        // to the caller.
        activity.startActivity(customTabsIntent.intent)
        // Reached only if startActivity returns without throwing.
        logger.tag("ChromeTabsLauncher").i("Successfully launched Chrome Tab for path: ${Uri.parse(url).path}")
    }
}
