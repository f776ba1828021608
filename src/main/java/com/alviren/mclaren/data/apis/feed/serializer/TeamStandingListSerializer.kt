/*
 * Handles List<TeamStandingDto> the same way as the driver standing and race result lists. One
 * FlexibleListSerializer around the element serializer does all the work, and this object forwards
 * deserialize and serialize to it unchanged.
 */
package com.alviren.mclaren.data.apis.feed.serializer

import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.serialization.FlexibleListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TeamStandingListSerializer : KSerializer<List<StandingsCardPayloadDto.TeamStandingDto>> {
    private val teamStandingSerializer = FlexibleListSerializer(
        StandingsCardPayloadDto.TeamStandingDto.serializer()
    )

    /**
     * It is copied from the delegate so that code inspecting the descriptor sees the same list
     * structure that decoding and encoding use.
     */
    private val teamStandingDescriptor = teamStandingSerializer.descriptor

    override val descriptor: SerialDescriptor = teamStandingDescriptor

    override fun deserialize(decoder: Decoder): List<StandingsCardPayloadDto.TeamStandingDto> {
        return teamStandingSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: List<StandingsCardPayloadDto.TeamStandingDto>) {
        teamStandingSerializer.serialize(encoder, value)
    }
}
