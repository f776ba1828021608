/*
 * Configures the SDK core from the app's configuration and turns on SDK logging. A flag records
 * whether that has succeeded. A failed attempt is logged and leaves the flag false, so a later
 * initialize call tries again. Once the flag is set, later calls return early.
 */
package com.alviren.mclaren.presentation.evrato.impl

import android.content.Context
import co.evrato.sdk.core.Core
import com.alviren.mclaren.dependencies.evrato.GetEvratoConfigurationUseCase
import com.alviren.mclaren.dependencies.evrato.EvratoSdkInitializer
import com.alviren.mclaren.domain.logger.Logger
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.annotation.Single

@Single(binds = [EvratoSdkInitializer::class])
class EvratoSdkInitializerImpl(
    private val context: Context,
    private val evratoConfig: GetEvratoConfigurationUseCase,
    private val logger: Logger
) : EvratoSdkInitializer {

    /**
     * Set only after configure and enableLogging both return normally.
     */
    private val initialized = AtomicBoolean(false)

    override fun initialize() {
        if (initialized.get()) {
            logger.d("Evrato SDK already initialized")
            return
        }

        // Read outside runCatching, so an exception from the use case reaches the caller instead
        // of being logged.
        val config = evratoConfig.execute(Unit)
        runCatching {
            Core.configure(
                context = context,
                host = config.staticHost,
                projectId = config.projectId
            )
            // Enables Evrato SDK logging
            Core.enableLogging(true)
            // Set inside the block, so if configure throws, the flag stays false and isInitialized
            // reports false.
            initialized.set(true)
            logger.d("Evrato SDK initialized successfully")
        }.onFailure { throwable ->
            logger.e("Failed to initialize Evrato SDK: ${throwable.message}")
        }
    }

    override fun isInitialized(): Boolean = initialized.get()
}
