/*
 * Removes the image under imageKey from the preloader's Coil memory and disk caches, and logs any
 * exception instead of rethrowing it.
 */
package image.preload

import coil3.memory.MemoryCache
import com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader

class ClearCachedImage(private val preloader: CoilImagePreloader, private val imageKey: String) {

    suspend operator fun invoke() {
        try {
            // The memory cache takes the key wrapped as MemoryCache.Key, while the disk cache
            // takes the raw string; a cache that is absent is skipped.
            val imageCacheKey = MemoryCache.Key(imageKey)
            preloader.imageLoader.memoryCache?.remove(imageCacheKey)
            preloader.imageLoader.diskCache?.remove(imageKey)
        } catch (e: Exception) {
            preloader.logger.e("Error clearing cached image $imageKey", e)
        }
    }
}
