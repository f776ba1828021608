/*
 * Reports whether the image under imageKey is in the preloader's Coil memory cache or, failing
 * that, in its disk cache.
 */
package image.preload

import coil3.memory.MemoryCache
import com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader

class IsImageCached(private val preloader: CoilImagePreloader, private val imageKey: String) {

    suspend operator fun invoke(): Boolean {
        return try {
            val cacheKey = MemoryCache.Key(imageKey)
            val memCache = preloader.imageLoader.memoryCache?.get(cacheKey)
            if (memCache != null) {
                true
            } else {
                // A disk hit is an opened snapshot, and use closes it at once because only its
                // existence matters; a missing cache or snapshot gives false.
                val snapshot = preloader.imageLoader.diskCache?.openSnapshot(imageKey)
                snapshot?.use {
                    true
                } ?: false
            }
        } catch (e: Exception) {
            // Any error counts as not cached once it is logged.
            preloader.logger.e("Error checking cache for $imageKey", e)
            false
        }
    }
}
