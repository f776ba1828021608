package com.alviren.mclaren.data.toolkit.preload

/**
 * CoilImagePreloader reports failures and timeouts as PreloadResult.Error instead of throwing.
 * preloadImages keys its map by the input URLs, so a repeated URL gives one entry.
 */
interface ImagePreloader {
    /**
     * Preloads a single image into cache.
     *
     * @param imageUrl URL of the image to preload
     * @return PreloadResult indicating success, already cached, or error
     */
    suspend fun preloadImage(imageUrl: String): PreloadResult

    /**
     * Preloads multiple images concurrently into cache.
     *
     * @param imageUrls List of image URLs to preload
     * @return Map of URLs to their preload results
     */
    suspend fun preloadImages(imageUrls: List<String>): Map<String, PreloadResult>

    /**
     * Checks if an image is already cached.
     *
     * @param imageUrl URL of the image to check
     * @return true if image is cached, false otherwise
     */
    suspend fun isImageCached(imageUrl: String): Boolean

    /**
     * Clears the cached image for the given URL from memory and disk cache.
     *
     * @param imageUrl URL to remove from cache
     */
    suspend fun clearCachedImage(imageUrl: String)

    /**
     * Clears all cached images from memory and disk cache.
     */
    suspend fun clearAllCachedImages()
}
