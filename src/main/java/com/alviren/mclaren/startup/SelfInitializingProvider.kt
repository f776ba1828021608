package com.alviren.mclaren.startup

import org.koin.core.annotation.Factory
import timber.log.Timber

@Factory
@Suppress("UnusedPrivateProperty")
class SelfInitializingProvider(
    selfInitializingDependencies: List<@JvmSuppressWildcards SelfInitializing>,
) {

    // Injecting the list forces a loading of all injectable classes which implement SelfInitializing
    init {
        // Each entry is already constructed by the time it reaches this list; the loop only logs
        // it.
        selfInitializingDependencies.forEach {
            Timber.d("Self initialize called for $it")
        }
    }
}
