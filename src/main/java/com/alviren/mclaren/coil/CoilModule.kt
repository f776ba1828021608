/*
 * Provides Koin singletons for one shared Coil ImageLoader and one ImageRequest.Builder, both
 * built from the injected Context. The loader adapts to the device: when ActivityManager reports
 * low RAM, it allows RGB_565 bitmaps and passes the same flag to the memory cache factory. It also
 * registers animated-image and SVG decoders and sets up a disk cache.
 */
package com.alviren.mclaren.coil

import android.app.ActivityManager
import android.content.Context
import app.storage.StorageFactory
import app.ui.composables.MemoryCacheFactory
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.request.ImageRequest
import coil3.request.allowRgb565
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
public class CoilModule {

    @Single
    public fun provideImageLoader(
        context: Context,
        activityManager: ActivityManager
    ): ImageLoader {
        return ImageLoader.Builder(context).apply {
            // Read once and reused for both the bitmap format and the memory cache, so the two
            // settings always agree.
            val isLowReMemoryDevice = activityManager.isLowRamDevice
            crossfade(true)

            // Use 565 for low-end devices
            allowRgb565(isLowReMemoryDevice)

            // GIF and SVG support
            components(
                ComponentRegistry.Builder()
                    .add(AnimatedImageDecoder.Factory())
                    .add(SvgDecoder.Factory())
                    .build()
            )

            // Set cache specialities
            memoryCache(MemoryCacheFactory(context, isLowReMemoryDevice, 5))
            diskCache(StorageFactory(context, 2))

        }.build()
    }

    /**
     * Scoped as a singleton, so every caller receives the same mutable builder instance.
     */
    @Single
    public fun provideImageRequestBuilder(
        context: Context
    ): ImageRequest.Builder {
        return ImageRequest.Builder(context)
    }

    public companion object
}
