/*
 * Provides Koin one shared Json, built by createJson with no custom serializers.
 */
package com.alviren.mclaren.serialization

import kotlinx.serialization.json.Json
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
class SerializationModule {

    @Single
    fun provideJson(): Json = createJson()
}
