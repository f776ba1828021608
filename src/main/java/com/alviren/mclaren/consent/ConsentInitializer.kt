/*
 * Starts consent setup in the application coroutine scope. It first initializes the data source
 * with the configured app id, unless the data source already reports that it is initialized. It
 * then asks whether the banner is needed. If so, it launches ConsentActivity to host the banner;
 * otherwise it only logs.
 */
package com.alviren.mclaren.consent

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.consent.api.config.OneTrustConfigurationProvider
import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.domain.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@StabilityInferred(parameters = 0)
@Single
internal class ConsentInitializer(
    private val context: Context,
    private val consentDataSource: ConsentDataSource,
    private val configurationProvider: OneTrustConfigurationProvider,
    private val logger: Logger,
    @ApplicationScope private val applicationScope: CoroutineScope,
) {

    fun initialize() {
        // The launch returns at once, so initialize() does not block its caller, and the work
        // lives as long as the application scope.
        applicationScope.launch {
            // Only the first emitted value is taken, so a later change to the initialized state
            // does not rerun this check.
            val initialized = consentDataSource.isInitialized().first()
            if (!initialized) {
                val config = configurationProvider.configuration
                consentDataSource.initialize(config.appId)
            }

            val shouldShowBanner = consentDataSource.shouldShowBanner()
            if (shouldShowBanner) {
                logger.tag("ConsentSdkInitializer").d("Showing consent banner - user needs to provide consent")
                // The banner needs an activity to show in: ConsentActivity hosts it and passes
                // itself to showConsentBanner.
                context.startActivity(
                    Intent(context, ConsentActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                logger.tag("ConsentSdkInitializer").d("User has existing consent - skipping banner display")
            }
        }
    }
}
