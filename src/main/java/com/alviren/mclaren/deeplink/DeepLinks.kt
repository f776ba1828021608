package com.alviren.mclaren.deeplink

import android.net.Uri

/**
 * Links that the app is asked to open, with where they came from.
 */
sealed interface DeepLinks {
    /** A link given by its full [uri], e.g. one that a dynamic page's content points at. */
    data class UrlAction(val uri: Uri, val source: DeeplinkSource) : DeepLinks
}
