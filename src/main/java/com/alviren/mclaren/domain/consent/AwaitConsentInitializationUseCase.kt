package com.alviren.mclaren.domain.consent

import com.alviren.mclaren.consent.api.ConsentDataSource
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Factory

@Factory
class AwaitConsentInitializationUseCase(
    private val consentDataSource: ConsentDataSource
) {
    // Suspends until the consent data source reports that it is initialized
    suspend operator fun invoke() {
        // Returns at the first true emission; throws NoSuchElementException if the flow ends
        // without one.
        consentDataSource
            .isInitialized()
            .first { it }
    }
}
