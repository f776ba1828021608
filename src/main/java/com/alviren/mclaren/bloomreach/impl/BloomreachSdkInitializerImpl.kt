/*
 * Builds a Dorsalin SDK configuration from the values supplied by BloomreachConfigurationProvider
 * and starts the SDK, recording success in an atomic flag. initialize reads the flag first, maps
 * each configuration field onto DorsalinConfiguration, sets the SDK's push self-check and log
 * level, then calls Dorsalin.init with the application context. isInitialized reports the same
 * flag.
 */
package com.alviren.mclaren.bloomreach.impl

import android.content.Context
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProvider
import com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer
import com.alviren.mclaren.domain.logger.Logger
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.annotation.Single

/**
 * Implementation of [BloomreachSdkInitializer] backed by the Dorsalin/Bloomreach SDK.
 */
@Single(binds = [BloomreachSdkInitializer::class])
internal class BloomreachSdkInitializerImpl(
    private val appContext: Context,
    private val configurationProvider: BloomreachConfigurationProvider,
    private val logger: Logger
) : BloomreachSdkInitializer {

    /**
     * Set only after Dorsalin.init returns, so a failed attempt leaves this false and a later call
     * to initialize tries again.
     */
    private val initializedFlag = AtomicBoolean(false)

    override fun initialize() {
        // Returns early once a previous call has succeeded, so later calls do not reach
        // Dorsalin.init again.
        if (initializedFlag.get()) {
            logger.d("Bloomreach SDK already initialized")
            return
        }

        val config = configurationProvider.configuration
        // This is built outside the try, so an exception thrown while reading or building the
        // configuration reaches the caller instead of being logged.
        val dorsalinConfig = DorsalinConfiguration(
            projectToken = config.projectToken,
            baseURL = config.baseUrl,
            authorization = config.authorizationToken,
            automaticSessionTracking = config.automaticSessionTracking,
            pushIcon = config.pushIconRes,
            pushAccentColor = config.pushAccentColor,
            applicationId = config.appId
        )

        try {
            // Both static settings are assigned before Dorsalin.init, so they are already set when
            // init runs.
            Dorsalin.checkPushSetup = config.pushSelfCheck
            // Always log verbosely
            Dorsalin.loggerLevel = com.dorsalin.sdk.util.Logger.Level.VERBOSE
            // Uses the application context even if the injected Context is an Activity.
            Dorsalin.init(appContext.applicationContext, dorsalinConfig)
            initializedFlag.set(true)
            logger.d("Bloomreach SDK initialized successfully")
        } catch (e: Throwable) {
            // Any Throwable, errors included, is only logged here and leaves the flag false.
            logger.e("Failed to initialize Bloomreach SDK: ${e.message}")
        }
    }

    override fun isInitialized(): Boolean = initializedFlag.get()
}
