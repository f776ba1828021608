package com.alviren.mclaren.data.toolkit.preload

/**
 * Injectable abstraction for preloading URLs into cache.
 */
interface UrlPreloader {
    /**
     * Preloads a single URL into cache.
     *
     * @param url The URL to preload
     * @return PreloadResult indicating success, already cached, or error
     */
    suspend fun preloadUrl(url: String): PreloadResult
}
