/*
 * Turns a TypeKey into a bare JSON string and back, so TypeKey("articles") encodes as "articles"
 * rather than as an object with a value field.
 */
package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TypeKeySerializer: KSerializer<TypeKey> {
    /**
     * A primitive string kind matches the encodeString and decodeString calls below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TypeKey", PrimitiveKind.STRING)

    /**
     * Any decoded string becomes a TypeKey without checks.
     */
    override fun deserialize(decoder: Decoder): TypeKey = TypeKey(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: TypeKey) = encoder.encodeString(value.value)
}
