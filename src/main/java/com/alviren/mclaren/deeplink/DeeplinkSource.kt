package com.alviren.mclaren.deeplink

/**
 * Where a link that the app opens came from.
 */
enum class DeeplinkSource {
    /** A link from content, outside the app's own navigation. */
    EXTERNAL,
}
