/*
 * Picks the concrete serializer for a hero payload by reading the JSON object's content type, so
 * one ArticleHeroPayloadDto field can decode as an image, video, media gallery or web experience.
 * selectDeserializer reads the type, decodes it as a ContentTypeDto and maps it to a serializer.
 * Image is the default when the type is missing, cannot be decoded or has no mapping.
 */
package com.alviren.mclaren.data.apis.article.serializer

import com.alviren.mclaren.data.apis.article.model.ArticleHeroImageDto
import com.alviren.mclaren.data.apis.article.model.ArticleHeroMediaGalleryDto
import com.alviren.mclaren.data.apis.article.model.ArticleHeroPayloadDto
import com.alviren.mclaren.data.apis.article.model.ArticleHeroVideoDto
import com.alviren.mclaren.data.apis.article.model.ArticleHeroWebExperienceDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject

internal object ArticleHeroPayloadSerializer :
    JsonContentPolymorphicSerializer<ArticleHeroPayloadDto>(ArticleHeroPayloadDto::class) {

  override fun selectDeserializer(
      element: JsonElement
  ): DeserializationStrategy<ArticleHeroPayloadDto> {
    // The "type" key is read before "contentType". jsonObject throws if the element is not a JSON
    // object.
    val typeElement = element.jsonObject["type"] ?: element.jsonObject["contentType"] ?: JsonNull

    // Decodes with the default Json instance, and any decoding failure becomes Image.
    val contentType =
        runCatching { Json.decodeFromJsonElement(ContentTypeDto.serializer(), typeElement) }
            .getOrDefault(ContentTypeDto.Image)

    return when (contentType) {
      ContentTypeDto.Image -> ArticleHeroImageDto.serializer()
      ContentTypeDto.Video -> ArticleHeroVideoDto.serializer()
      ContentTypeDto.MediaCarousel -> ArticleHeroMediaGalleryDto.serializer()
      // Poll and Quiz both decode as the same web experience DTO.
      ContentTypeDto.Poll, ContentTypeDto.Quiz -> ArticleHeroWebExperienceDto.serializer()

      // fallback to Image
      else -> ArticleHeroImageDto.serializer()
    }
  }
}
