package com.alviren.mclaren.data.toolkit.preload

import coil3.request.SuccessResult
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Preload task containing all logic and resources for a single image.
 */
internal class ImagePreloadTask(
    private val preloader: CoilImagePreloader,
    private val url: String,
) {

    /**
     * Executes the preload task: checks cache and performs network preload if needed.
     */
    suspend operator fun invoke(): PreloadResult {
        return try {
            // Check if already cached to avoid unnecessary network requests
            if (preloader.config.skipIfCached && preloader.isImageCached(url)) {
                return PreloadResult.AlreadyCached
            }

            // Preload image using Coil with timeout to prevent hanging
            // A request of its own, from the shared builder's settings: concurrent preloads must not
            // set their URLs on the one builder.
            val request = preloader.imageRequestBuilder.build().newBuilder().data(url).build()
            // The block yields true only if the enqueued load succeeds within timeoutMillis. On
            // timeout, withTimeoutOrNull returns null instead of throwing.
            val success = withTimeoutOrNull(preloader.config.timeoutMillis) {
                preloader.imageLoader.enqueue(request).job.await() is SuccessResult
            }
            
            // A null here means the timeout elapsed and a false that the load failed, so both are
            // reported as an Error rather than as Success.
            if (success == true) {
                PreloadResult.Success
            } else {
                PreloadResult.Error(RuntimeException("Preload failed"), "Image preload failed")
            }
        } catch (e: Exception) {
            PreloadResult.Error(e, "Exception during image preload: ${e.message}")
        }
    }
}
