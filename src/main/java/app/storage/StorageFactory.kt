/*
 * Works as a factory function that the image loader can call lazily; each invoke builds a separate
 * DiskCache, so two calls give two caches over the same directory.
 */
package app.storage

import android.content.Context
import coil3.disk.DiskCache
import okio.Path.Companion.toOkioPath

/**
 * Builds the image loader's disk cache: "image_cache" in the app's cache directory, at most 2% of its disk.
 * kind is the case of the merged lambda this class stands for; the image loader's disk cache is its only case.
 */
class StorageFactory(
    private val context: Context,
    @Suppress("unused") private val kind: Int,
) : () -> DiskCache {
    override fun invoke(): DiskCache =
        DiskCache.Builder()
            .directory(context.cacheDir.resolve("image_cache").toOkioPath())
            .maxSizePercent(0.02)
            .build()
}
