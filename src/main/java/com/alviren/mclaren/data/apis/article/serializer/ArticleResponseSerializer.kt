/*
 * Reads the attributes as one JSON tree and passes each member through SafeJsonDeserializer
 * helpers, so nothing is decoded by streaming field by field. A missing heroType falls back to
 * Image, and encoding an article throws.
 */
package com.alviren.mclaren.data.apis.article.serializer

import com.alviren.mclaren.data.apis.article.model.ArticleDto
import com.alviren.mclaren.data.apis.article.model.ArticleHeroPayloadDto
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.apis.article.model.PartnerDto
import com.alviren.mclaren.data.common.model.TierDto
import com.alviren.mclaren.data.toolkit.jsonapi.serialization.SafeJsonDeserializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/**
 * Reads an article's attributes member by member: id, title, publishedDate and heroPayload are
 * required, every other member falls back to its default when missing or unreadable, and body
 * blocks that can't be decoded (an unknown contentType, a malformed block) are left out one by one.
 */
object ArticleResponseSerializer : KSerializer<ArticleDto> {

    /**
     * A class descriptor with no elements; decoding does not use it and reads the raw tree
     * instead.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ArticleDto")

    override fun deserialize(decoder: Decoder): ArticleDto {
        // The raw tree can only be reached through JsonDecoder, so any other format fails at once
        // with IllegalArgumentException.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw IllegalArgumentException("ArticleResponseSerializer only works with JSON")
        // jsonObject throws if the element is not a JSON object, so an array or a primitive in
        // place of the attributes fails the whole article.
        val attributes = jsonDecoder.decodeJsonElement().jsonObject

        // These local helpers read from the captured attributes. required turns a null from string
        // into a SerializationException that names the key; for example, a missing title gives
        // "Article attribute 'title' is missing".
        fun string(key: String) = SafeJsonDeserializer.safeString(attributes[key])
        fun required(key: String) = string(key) ?: throw SerializationException("Article attribute '$key' is missing")

        // Arguments are evaluated in order, so the first missing required member decides the
        // exception message: id, then title, then publishedDate, then heroPayload.
        return ArticleDto(
            id = required("id"),
            title = required("title"),
            subtitle = string("subtitle"),
            publishedDate = required("publishedDate"),
            readTime = string("readTime"),
            category = string("category"),
            tags = SafeJsonDeserializer.safeDecodeList(jsonDecoder, String.serializer(), attributes["tags"]),
            tiers = SafeJsonDeserializer.safeDecodeList(jsonDecoder, TierDto.serializer(), attributes["tiers"]),
            heroType = SafeJsonDeserializer.safeDecodeSingle(
                jsonDecoder, ContentTypeDto.serializer(), attributes["heroType"]
            ) ?: ContentTypeDto.Image,
            heroPayload = SafeJsonDeserializer.safeDecodeSingle(
                jsonDecoder, ArticleHeroPayloadDto.serializer(), attributes["heroPayload"]
            ) ?: throw SerializationException("Article attribute 'heroPayload' is missing or malformed"),
            body = SafeJsonDeserializer.safeDecodeList(jsonDecoder, ContentBlockDto.serializer(), attributes["body"]),
            partner = SafeJsonDeserializer.safeDecodeSingle(jsonDecoder, PartnerDto.serializer(), attributes["partner"]),
            shareLink = string("shareLink"),
        )
    }

    /**
     * Serializing an article always throws, so this serializer only reads responses.
     */
    override fun serialize(encoder: Encoder, value: ArticleDto) {
        throw NotImplementedError("Serialization not needed")
    }
}
