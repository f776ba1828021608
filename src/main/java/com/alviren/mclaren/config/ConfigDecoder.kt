/*
 * Turns the build-environment string into a Config in three steps: it Base64-decodes the string,
 * reads the bytes as UTF-8 text and parses that text as JSON with the injected Json instance. An
 * empty string instead ends the process with exit code 13 after logging an error.
 */
package com.alviren.mclaren.config

import com.alviren.mclaren.build.BuildConfigEnvironment
import com.alviren.mclaren.config.model.Config
import com.alviren.mclaren.domain.logger.Logger
import kotlin.io.encoding.Base64
import kotlin.system.exitProcess
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

@Single
public class ConfigDecoder(
    private val logger: Logger,
    private val json: Json,
    @BuildConfigEnvironment
    private val encodedConfig: String,

    ) {
    public val decodedConfig: Config
        get() {
            // The empty check comes before decoding, so a missing value stops the app before
            // Base64 parsing; malformed Base64 or JSON is not caught here and throws to the
            // caller.
            if (encodedConfig.isEmpty()) {
                logger.e("**** Encoded config not found. Closing App. Go outside and find some friends. ****")
                exitProcess(13)
            }
            val configString = Base64.Default.decode(encodedConfig).decodeToString()
            return json.decodeFromString<Config>(configString)
        }

    /**
     * Reads decodedConfig, so each call decodes again; ConfigRepositoryImpl keeps the result in
     * its lazy.
     */
    public fun decode(): Config = decodedConfig

    public companion object
}
