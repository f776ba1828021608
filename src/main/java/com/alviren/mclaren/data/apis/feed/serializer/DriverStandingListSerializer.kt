/*
 * Decodes and encodes a list of DriverStandingDto by handing both directions to one
 * FlexibleListSerializer built around the element serializer. List handling lives in that shared
 * class, and this object only fixes the element type.
 */
package com.alviren.mclaren.data.apis.feed.serializer

import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.serialization.FlexibleListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DriverStandingListSerializer : KSerializer<List<StandingsCardPayloadDto.DriverStandingDto>> {
    private val driverStandingSerializer = FlexibleListSerializer(
        StandingsCardPayloadDto.DriverStandingDto.serializer()
    )

    /**
     * Reusing the wrapped serializer's descriptor keeps the declared shape the same as what
     * deserialize and serialize actually produce.
     */
    private val driverStandingDescriptor = driverStandingSerializer.descriptor

    override val descriptor: SerialDescriptor = driverStandingDescriptor

    override fun deserialize(decoder: Decoder): List<StandingsCardPayloadDto.DriverStandingDto> {
        return driverStandingSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: List<StandingsCardPayloadDto.DriverStandingDto>) {
        driverStandingSerializer.serialize(encoder, value)
    }
}
