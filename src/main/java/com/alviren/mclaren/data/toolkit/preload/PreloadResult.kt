package com.alviren.mclaren.data.toolkit.preload

/**
 * Error always carries both the throwable and a non-null message.
 */
sealed class PreloadResult {
    /**
     * Image successfully preloaded into cache.
     */
    data object Success : PreloadResult()

    /**
     * Image was already cached, no need to preload.
     */
    data object AlreadyCached : PreloadResult()

    /**
     * Preload operation failed with an error.
     */
    data class Error(val error: Throwable, val message: String) : PreloadResult()
}
