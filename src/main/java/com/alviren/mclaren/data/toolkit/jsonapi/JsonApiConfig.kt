/*
 * Hands the app's logger to SafeJsonDeserializer through its shared property; a later call
 * replaces it.
 */
package com.alviren.mclaren.data.toolkit.jsonapi

import com.alviren.mclaren.data.toolkit.jsonapi.serialization.SafeJsonDeserializer
import com.alviren.mclaren.domain.logger.Logger

object JsonApiConfig {

    fun initialize(
        logger: Logger
    ) {
        SafeJsonDeserializer.logger = logger
    }
}
