/*
 * Reads and writes List<String> through FlexibleListSerializer wrapped around the built-in String
 * serializer from kotlinx.serialization.builtins. Every member forwards to that single instance.
 */
package com.alviren.mclaren.data.apis.feed.serializer

import com.alviren.mclaren.data.toolkit.jsonapi.serialization.FlexibleListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StringListSerializer : KSerializer<List<String>> {
    private val stringSerializer = FlexibleListSerializer(String.serializer())

    /**
     * The descriptor is borrowed from the delegate so its shape matches what the forwarded calls
     * handle.
     */
    private val stringDescriptor = stringSerializer.descriptor

    override val descriptor: SerialDescriptor = stringDescriptor

    override fun deserialize(decoder: Decoder): List<String> {
        return stringSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: List<String>) {
        stringSerializer.serialize(encoder, value)
    }
}
