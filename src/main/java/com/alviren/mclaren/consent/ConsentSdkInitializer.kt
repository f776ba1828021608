package com.alviren.mclaren.consent

import androidx.compose.runtime.internal.StabilityInferred
import com.alviren.mclaren.startup.SelfInitializing
import org.koin.core.annotation.Factory

/**
 * Initializes OneTrust SDK during app startup (non-blocking) by triggering [ConsentInitializer.initialize].
 */
@StabilityInferred(parameters = 1)
@Factory
internal class ConsentSdkInitializer(
    consentInitializer: ConsentInitializer,
) : SelfInitializing {

    init {
        consentInitializer.initialize()
    }
}
