package com.alviren.mclaren.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder

/**
 * Creates a [Json] instance whose serializers module is built by [serializersBuilder].
 */
@ExperimentalSerializationApi
fun createJson(
    serializersBuilder: SerializersModuleBuilder.() -> Unit = {},
) = Json {
    // The default empty builder gives an empty module, so no contextual or polymorphic serializers
    // are registered.
    serializersModule = SerializersModule(serializersBuilder)
}
