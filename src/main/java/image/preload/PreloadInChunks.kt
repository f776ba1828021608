/*
 * Preloads image urls in sequential batches and returns each url's success flag. Within a batch
 * each url gets its own async in the given scope, and the next batch starts only after awaitAll,
 * which caps how many preloads run at once.
 */
package image.preload

import com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import lambdas.ContextMenuLaunchLambda

/**
 * Preloads the urls in chunks of at most maxConcurrentPreloads, loading each chunk concurrently in [scope].
 */
class PreloadInChunks(private val urls: List<String>, private val preloader: CoilImagePreloader) {

    suspend operator fun invoke(scope: CoroutineScope): Map<String, Boolean> {
        // chunked throws if the configured limit is not positive; an empty url list gives no
        // chunks and so an empty map.
        val chunks = urls.chunked(preloader.preloadConfig.maxConcurrentPreloads)
        val results = mutableListOf<Pair<String, Boolean>>()
        chunks.forEach { chunk ->
            val chunkResults = chunk.map { url ->
                scope.async(block = ContextMenuLaunchLambda(url, preloader, null, 15))
            }.awaitAll()
            results.addAll(chunkResults)
        }
        // Duplicate urls collapse to one key, and the last result wins.
        return results.toMap()
    }
}
