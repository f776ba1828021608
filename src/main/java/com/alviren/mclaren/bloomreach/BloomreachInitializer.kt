/*
 * Initializes the Bloomreach SDK during construction, and every instance the factory creates calls
 * initialize again.
 */
package com.alviren.mclaren.bloomreach

import com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer
import com.alviren.mclaren.startup.SelfInitializing
import org.koin.core.annotation.Factory

@Factory
internal class BloomreachInitializer(private val sdkInitializer: BloomreachSdkInitializer) : SelfInitializing {
    init {
        sdkInitializer.initialize()
    }
}
