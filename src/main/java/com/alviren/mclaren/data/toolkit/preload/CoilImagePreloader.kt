/*
 * Preloads images into Coil's memory and disk caches on the injected IO dispatcher, and checks or
 * clears their entries. preloadImages fans out to preloadImage behind a semaphore. preloadImage
 * first asks isImageCached when the config says to skip cached images. Every lookup and removal
 * uses the URL string itself as the cache key.
 */
package com.alviren.mclaren.data.toolkit.preload

import coil3.ImageLoader
import coil3.memory.MemoryCache
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.alviren.mclaren.di.IODispatcher
import com.alviren.mclaren.domain.logger.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.koin.core.annotation.Single

@Single(binds = [ImagePreloader::class])
class CoilImagePreloader(
    internal val imageLoader: ImageLoader,
    internal val imageRequestBuilder: ImageRequest.Builder,
    internal val config: PreloadConfig = PreloadConfig(),
    @IODispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val logger: Logger,
) : ImagePreloader {

    override suspend fun preloadImage(imageUrl: String): PreloadResult = withContext(coroutineDispatcher) {
        try {
            // With skipping on, a hit in either cache returns before any request is made.
            if (config.skipIfCached && isImageCached(imageUrl)) {
                return@withContext PreloadResult.AlreadyCached
            }
            // A request of its own, from the shared builder's settings: concurrent preloads must not
            // set their URLs on the one builder.
            val request = imageRequestBuilder.build().newBuilder().data(imageUrl).build()
            // A timeout throws here and lands in the catch below, so a slow image yields Error
            // rather than Success.
            when (val result = withTimeout(config.timeoutMillis) { imageLoader.execute(request) }) {
                is SuccessResult -> PreloadResult.Success
                is ErrorResult -> PreloadResult.Error(
                    result.throwable,
                    result.throwable.message ?: "Failed to preload image"
                )
            }
        } catch (e: Exception) {
            // Only thrown exceptions are logged; an ErrorResult from the loader is returned
            // without a log line.
            logger.e("Failed to preload image", e)
            PreloadResult.Error(e, e.message ?: "Failed to preload image")
        }
    }

    override suspend fun preloadImages(imageUrls: List<String>): Map<String, PreloadResult> {
        return withContext(coroutineDispatcher) {
            // Limits how many images are loaded at the same time
            val semaphore = Semaphore(config.maxConcurrentPreloads)
            // Every URL gets its own coroutine at once. With 12 URLs and the default 5 permits, at
            // most 5 load while 7 wait. maxConcurrentPreloads must be positive or Semaphore
            // throws. Duplicate URLs collapse to one map entry.
            imageUrls.map { url ->
                async {
                    semaphore.withPermit { url to preloadImage(url) }
                }
            }.awaitAll().toMap()
        }
    }

    override suspend fun isImageCached(imageUrl: String): Boolean {
        return withContext(coroutineDispatcher) {
            // Disk is only probed on a memory miss. The snapshot is closed at once by use, and an
            // absent cache counts as not cached.
            imageLoader.memoryCache?.get(MemoryCache.Key(imageUrl)) != null ||
                imageLoader.diskCache?.openSnapshot(imageUrl)?.use { true } == true
        }
    }

    override suspend fun clearCachedImage(imageUrl: String) {
        withContext(coroutineDispatcher) {
            // Either cache may be absent and is then skipped.
            imageLoader.memoryCache?.remove(MemoryCache.Key(imageUrl))
            imageLoader.diskCache?.remove(imageUrl)
        }
    }

    override suspend fun clearAllCachedImages() {
        withContext(coroutineDispatcher) {
            imageLoader.memoryCache?.clear()
            imageLoader.diskCache?.clear()
        }
    }

}
