/*
 * Serializes List<RaceResultDto> from StandingsCardPayloadDto through a single
 * FlexibleListSerializer built once when the object is initialized. Both deserialize and serialize
 * pass the call straight through, so any change to how lists are read belongs in
 * FlexibleListSerializer.
 */
package com.alviren.mclaren.data.apis.feed.serializer

import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.serialization.FlexibleListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RaceResultListSerializer : KSerializer<List<StandingsCardPayloadDto.RaceResultDto>> {
    private val raceResultSerializer = FlexibleListSerializer(
        StandingsCardPayloadDto.RaceResultDto.serializer()
    )

    /**
     * Sharing the delegate's descriptor keeps this serializer's schema identical to the list it
     * reads and writes.
     */
    private val raceResultDescriptor = raceResultSerializer.descriptor

    override val descriptor: SerialDescriptor = raceResultDescriptor

    override fun deserialize(decoder: Decoder): List<StandingsCardPayloadDto.RaceResultDto> {
        return raceResultSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: List<StandingsCardPayloadDto.RaceResultDto>) {
        raceResultSerializer.serialize(encoder, value)
    }
}
