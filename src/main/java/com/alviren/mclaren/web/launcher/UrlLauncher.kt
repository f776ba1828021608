/*
 * Opens a URL from the current foreground activity: URLs containing a fixed host string go to a
 * Custom Tab with sharing off, and other URLs go through a system chooser. Nothing happens when
 * there is no current activity.
 */
package com.alviren.mclaren.web.launcher

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider

internal object UrlLauncher {

    @Suppress("UNUSED")
    fun launch(url: String) {
        // Plain substring test anywhere in the URL, not a comparison of the parsed host.
        if (url.contains("racing-team.example")) {
            CurrentActivityProvider.get()?.let { activity ->
                val intent = CustomTabsIntent.Builder()
                    .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                    .build().apply {
                        // Sets the data on the Custom Tab's inner intent, which startActivity then
                        // launches directly.
                        intent.data = url.toUri()
                    }
                activity.startActivity(intent.intent)
            }
            return
        } else {
            CurrentActivityProvider.get()?.let { activity ->
                val uri = url.toUri()
                val scheme = uri.scheme
                // A URL without a scheme, such as "page/path", throws IllegalArgumentException.
                require(!scheme.isNullOrEmpty()) { "Invalid url $url" }
                Intent(Intent.ACTION_VIEW, uri).apply {
                    // Limits matches to activities that declare they can open browsable links.
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }.let { baseIntent ->
                    val chooser = Intent.createChooser(baseIntent, "Open link with")
                    activity.startActivity(chooser)
                }
            }
        }
    }
}
