/*
 * Constructing this Koin factory starts the SDK, because its init block calls initialize on the
 * injected initializer.
 */
package com.alviren.mclaren.evrato

import com.alviren.mclaren.dependencies.evrato.EvratoSdkInitializer
import com.alviren.mclaren.startup.SelfInitializing
import org.koin.core.annotation.Factory

@Factory
internal class EvratoInitializer(private val sdkInitializer: EvratoSdkInitializer) : SelfInitializing {
    init {
        sdkInitializer.initialize()
    }
}
