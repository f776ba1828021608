/*
 * Resolves keys against the section of the decoded config that matches the current environment.
 * The config is decoded, and the environment type fetched, only on the first get; both are then
 * reused.
 */
package com.alviren.mclaren.config

import com.alviren.mclaren.config.model.Config
import com.alviren.mclaren.config.model.ConfigValue
import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.Single

@Single(binds = [ConfigRepository::class])
class ConfigRepositoryImpl(
    private val environmentFetcher: EnvironmentFetcher,
    private val configDecoder: ConfigDecoder,
    private val logger: Logger,
) : ConfigRepository {

    /**
     * Decoding is put off until a key is first read and happens at most once.
     */
    private val config: Lazy<Config> = lazy { configDecoder.decode() }

    private lateinit var envType: EnvironmentType

    override fun get(key: String): ConfigValue {
        if (!::envType.isInitialized) {
            envType = environmentFetcher.currentEnvironment.type
            logger.d("Environment Fetched of type : $envType")
        }

        val environment = when (envType) {
            EnvironmentType.DEVELOPMENT -> config.value.development
            EnvironmentType.STAGING -> config.value.staging
            EnvironmentType.PRODUCTION -> config.value.production
        }

        val value = environment?.get(key)

        // A missing environment section and a missing key both log an error and return
        // ConfigValue.empty instead of throwing.
        return when {
            value != null -> ConfigValue(value)
            environment == null -> {
                logger.e("***Config Environment not found*** : ($envType)")
                ConfigValue.empty
            }
            else -> {
                logger.e("***Config Key not found*** : ($key, $envType)")
                ConfigValue.empty
            }
        }
    }
}
