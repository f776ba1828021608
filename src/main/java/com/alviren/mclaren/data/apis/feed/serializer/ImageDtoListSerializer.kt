/*
 * Gives List<ImageDto> a serializer by sending every call to a FlexibleListSerializer wrapped
 * around ImageDto.serializer(). The descriptor, decoding and encoding all come from that one
 * instance.
 */
package com.alviren.mclaren.data.apis.feed.serializer

import com.alviren.mclaren.data.common.model.ImageDto
import com.alviren.mclaren.data.toolkit.jsonapi.serialization.FlexibleListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImageDtoListSerializer : KSerializer<List<ImageDto>> {
    private val imageDtoSerializer = FlexibleListSerializer(
        ImageDto.serializer()
    )

    /**
     * It is taken from the wrapper rather than built here, so the descriptor cannot drift from
     * what the delegate does.
     */
    private val imageDtoDescriptor = imageDtoSerializer.descriptor

    override val descriptor: SerialDescriptor = imageDtoDescriptor

    override fun deserialize(decoder: Decoder): List<ImageDto> {
        return imageDtoSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: List<ImageDto>) {
        imageDtoSerializer.serialize(encoder, value)
    }
}
