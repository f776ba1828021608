/*
 * Works as a factory function for the image loader; each invoke builds a new MemoryCache, with the
 * share fixed by isLowRamDevice at construction, so true gives 0.15.
 */
package app.ui.composables

import android.content.Context
import coil3.memory.MemoryCache

/**
 * Builds the image loader's memory cache: 15% of the app's memory on a low-RAM device, else 25%.
 * kind is the case of the merged lambda this class stands for; the image loader's memory cache is its only case.
 */
class MemoryCacheFactory(
    private val context: Context,
    private val isLowRamDevice: Boolean,
    @Suppress("unused") private val kind: Int,
) : () -> MemoryCache {
    override fun invoke(): MemoryCache =
        MemoryCache.Builder()
            .maxSizePercent(context, if (isLowRamDevice) 0.15 else 0.25)
            .build()
}
