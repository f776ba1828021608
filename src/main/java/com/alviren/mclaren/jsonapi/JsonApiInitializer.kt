/*
 * Hands the injected Logger to JsonApiConfig whenever Koin builds this object, then writes a debug
 * line through Timber.
 */
package com.alviren.mclaren.jsonapi

import com.alviren.mclaren.data.toolkit.jsonapi.JsonApiConfig
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.startup.SelfInitializing
import org.koin.core.annotation.Factory
import timber.log.Timber

/**
 * As a Koin factory, each resolution builds a new instance and reruns this setup.
 */
@Factory
class JsonApiInitializer(logger: Logger) : SelfInitializing {
    init {
        JsonApiConfig.initialize(logger)
        Timber.d("JsonApi logging initialized")
    }
}
