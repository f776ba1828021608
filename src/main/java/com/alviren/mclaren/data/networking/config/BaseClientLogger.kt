/*
 * Forwards each Ktor client log message to the app Logger at verbose level under the tag
 * "NetworkLogs".
 */
package com.alviren.mclaren.data.networking.config

import com.alviren.mclaren.domain.logger.Logger

class BaseClientLogger(private val logger: Logger) : io.ktor.client.plugins.logging.Logger {
    override fun log(message: String) {
        logger.tag("NetworkLogs").v(message)
    }
}
