/*
 * Tracks the load progress an embed page reports, starting from pending.
 */
package com.alviren.mclaren.toolkit.webview

/**
 * What an embed page reported through [EmbedBridgeInterface]: nothing yet, its post rendered, or the post is gone.
 */
enum class EmbedLoadState {
    PENDING,
    READY,
    UNAVAILABLE,
}
