/*
 * Installs the injected ImageLoader as Coil's process-wide singleton as a side effect of
 * construction, so creating an instance is all that is needed.
 */
package com.alviren.mclaren.coil

import app.coil.CoilImageLoaderFactory
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.alviren.mclaren.startup.SelfInitializing
import org.koin.core.annotation.Factory
import timber.log.Timber

/**
 * As a Koin factory, each resolution builds a new instance and repeats the registration.
 */
@Factory
public class CoilInitializer(
    imageLoader: ImageLoader
) : SelfInitializing {

    init {
        SingletonImageLoader.setSafe(CoilImageLoaderFactory(imageLoader))
        Timber.d("Coil Init : $imageLoader")
    }
}
