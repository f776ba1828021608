/*
 * Turns one JSON object into an ActivityItemAttributesDto by reading it as an element tree and
 * pulling out each key on its own through SafeJsonDeserializer helpers. The decoded "type" picks
 * the payload serializer from ActivityPayloadRegistry, so it has to be read before "payload".
 * Blank timestamps become null, and an empty tier list becomes all three tiers. Encoding is not
 * supported and throws.
 */
package com.alviren.mclaren.data.apis.feed.serializer

import com.alviren.mclaren.data.apis.feed.mapper.ActivityPayloadRegistry
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.AttributesLinksDto
import com.alviren.mclaren.data.apis.feed.model.PartnerPayloadDto
import com.alviren.mclaren.data.apis.feed.model.SponsorDto
import com.alviren.mclaren.data.apis.feed.model.cards.ActivityItemAttributesPayloadDto
import com.alviren.mclaren.data.common.model.RefreshDto
import com.alviren.mclaren.data.common.model.TierDto
import com.alviren.mclaren.data.toolkit.jsonapi.model.DateTimeISO8601
import com.alviren.mclaren.data.toolkit.jsonapi.serialization.SafeJsonDeserializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/**
 * Manual serializer for ActivityItemAttributesDto
 * Handles polymorphic payload deserialization safely
 */
object ActivityAttributesSerializer : KSerializer<ActivityItemAttributesDto> {

    /**
     * Built with no elements, so the descriptor carries only the class name; deserialize reads the
     * shape of the input by hand.
     */
    private val activityItemDescriptor = buildClassSerialDescriptor("ActivityItemAttributesDto")

    override val descriptor: SerialDescriptor = activityItemDescriptor

    override fun deserialize(decoder: Decoder): ActivityItemAttributesDto {
        // Only a JsonDecoder can hand back the raw element tree that the key lookups below need;
        // any other format fails here with IllegalArgumentException.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw IllegalArgumentException("ActivityAttributesSerializer only works with JSON")

        // The jsonObject accessor throws IllegalArgumentException when the root element is not a
        // JSON object, for example an array or a primitive.
        val jsonObject = jsonDecoder.decodeJsonElement().jsonObject

        // A null result from the helper also falls back to Unknown, so type is never null when the
        // registry lookup runs.
        val type = SafeJsonDeserializer.safeDecodeElement(
            jsonDecoder,
            ActivityKindDto.serializer(),
            jsonObject["type"],
            ActivityKindDto.Unknown
        ) ?: ActivityKindDto.Unknown

        // Payload stays null when the key is absent or when the registry holds no serializer for
        // this type.
        val payload = jsonObject["payload"]?.let { payloadElement ->
            ActivityPayloadRegistry.serializers[type]?.let { payloadSerializer ->
                SafeJsonDeserializer.safeDecodeElement(jsonDecoder, payloadSerializer, payloadElement)
            }
        }

        val sponsor = SafeJsonDeserializer.safeDecodeSingle(
            jsonDecoder,
            SponsorDto.serializer(),
            jsonObject["sponsor"]
        )

        // These are kept as raw strings here; blank ones become null below instead of being parsed
        // as DateTimeISO8601.
        val createdAt = SafeJsonDeserializer.safeString(jsonObject["createdAt"])
        val publishedAt = SafeJsonDeserializer.safeString(jsonObject["publishedAt"])
        val visibility = SafeJsonDeserializer.safeString(jsonObject["visibility"])

        val tiers = SafeJsonDeserializer.safeDecodeList(
            jsonDecoder,
            TierDto.serializer(),
            jsonObject["tiers"],
            listOf(TierDto.ANONYMOUS, TierDto.FREE, TierDto.PAID)
        )

        val partner = SafeJsonDeserializer.safeDecodeSingle(
            jsonDecoder,
            PartnerPayloadDto.serializer(),
            jsonObject["partner"]
        )

        val refresh = SafeJsonDeserializer.safeDecodeSingle(
            jsonDecoder,
            RefreshDto.serializer(),
            jsonObject["refresh"]
        )

        val links = SafeJsonDeserializer.safeDecodeSingle(
            jsonDecoder,
            AttributesLinksDto.serializer(),
            jsonObject["links"]
        )

        // The cast throws ClassCastException if a registry serializer yields something that is not
        // an ActivityItemAttributesPayloadDto. An empty tiers list, such as one from "tiers": [],
        // is replaced by ANONYMOUS, FREE and PAID, the same list given to safeDecodeList as its
        // default.
        return ActivityItemAttributesDto(
            kind = type,
            payload = payload as ActivityItemAttributesPayloadDto?,
            sponsor = sponsor,
            createdAt = createdAt?.takeIf { it.isNotBlank() }?.let { DateTimeISO8601(it) },
            publishedAt = publishedAt?.takeIf { it.isNotBlank() }?.let { DateTimeISO8601(it) },
            visibility = visibility,
            tiers = tiers.takeIf { it.isNotEmpty() } ?: listOf(TierDto.ANONYMOUS, TierDto.FREE, TierDto.PAID),
            partner = partner,
            refresh = refresh,
            links = links
        )
    }

    override fun serialize(encoder: Encoder, value: ActivityItemAttributesDto) {
        throw NotImplementedError("Serialization not needed")
    }
}
