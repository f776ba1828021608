/*
 * Turns raw Evrato elements into domain CommentaryItem values, choosing the item kind from each
 * element's content type and reading loosely typed values from its fields map. mapElements maps a
 * list in order and drops each element that maps to null, so unsupported types and elements
 * missing required fields are left out. Each built item carries its time twice, once formatted as
 * 24-hour time and once as the raw publishedAt. Mapping an embeddable element also sends a preload
 * request.
 */
package com.alviren.mclaren.data.apis.commentary.mapper

import com.alviren.mclaren.data.apis.commentary.model.EvratoCommentaryKind
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender
import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.domain.commentary.model.CommentaryIconType
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.commentary.model.LiveCommentaryCardType
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.web_experience.PreloadWebExperienceEvent
import com.alviren.mclaren.evrato.api.model.EvratoElement
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class CommentaryMapper(
    private val logger: Logger,
    private val uiDateTimeFormatter: UiDateTimeFormatter,
    private val preloadFlow: WebExperiencePreloadRequestSender,
) {

    /**
     * Both eventId and projectId must be non-null, non-blank strings; a value of another type
     * counts as missing because the safe cast yields null.
     */
    private suspend fun mapEmbeddableElement(element: EvratoElement): CommentaryItem? {
        val eventId = element.fields["eventId"] as? String
        val projectId = element.fields["projectId"] as? String
        if (eventId.isNullOrBlank() || projectId.isNullOrBlank()) {
            logger.d("CommentaryMapper: Embeddable element ${element.id} missing fields, skipping")
            return null
        }
        // The preload is sent only after both ids pass the check, so a skipped element never
        // triggers one.
        preloadFlow.preload(
            PreloadWebExperienceEvent(
                eventId = eventId,
                projectId = projectId,
            )
        )
        return CommentaryItem.EmbeddableExperience(
            id = element.id.id,
            publishedAt = uiDateTimeFormatter.formatEpochTimeStamp(
                element.publishedAt,
                UiDateTimeFormatter.UiDateTimeStyle.Time24
            ),
            originalPublishedAt = element.publishedAt,
            eventId = eventId,
            projectId = projectId,
        )
    }

    /**
     * Branches are tried in order, so any content type starting with "race-event-" becomes a
     * Commentary item even when its kind is not recognised; unmatched types are logged and give
     * null.
     */
    suspend fun mapElement(element: EvratoElement): CommentaryItem? {
        val contentType = element.contentType.value
        return when {
            contentType.startsWith("race-event-") -> {
                val title = element.fields["title"] as? String
                val body = element.fields["description"] as? String
                // The element is kept when at least one of title and body is non-blank; only both
                // missing or blank drops it.
                if (title.isNullOrBlank() && body.isNullOrBlank()) {
                    logger.d("CommentaryMapper: Commentary element ${element.id} has no title or body, skipping")
                    return null
                }
                CommentaryItem.Commentary(
                    id = element.id.id,
                    publishedAt = uiDateTimeFormatter.formatEpochTimeStamp(
                        element.publishedAt,
                        UiDateTimeFormatter.UiDateTimeStyle.Time24
                    ),
                    originalPublishedAt = element.publishedAt,
                    iconType = CommentaryIconType.fromCode(element.fields["icon"] as? String),
                    imageUrl = element.fields["imageUrl"] as? String ?: element.fields["image"] as? String,
                    title = title,
                    description = body,
                    cardType = mapContentTypeToEvratoKind(contentType).toDomainType(),
                )
            }

            contentType == "embeddable-experience-element" -> mapEmbeddableElement(element)

            contentType == "image-gallery-element" -> {
                val gallery = element.fields["gallery"] as? List<*>
                // Each gallery entry becomes an Image whose id is its position as a string and
                // whose alt is the entry's text, so the third entry gets id "2" and index 2.
                val images = gallery?.mapIndexed { index, item ->
                    val itemMap = item as Map<*, *>
                    val image = itemMap["image"] as? String ?: ""
                    val text = itemMap["text"] as? String
                    Image(
                        id = index.toString(),
                        index = index,
                        url = image,
                        alt = text,
                    )
                }
                // A missing or non-list gallery field leaves images null, and an empty list leaves
                // it empty; either case drops the element.
                if (images.isNullOrEmpty()) {
                    logger.d("CommentaryMapper: Gallery element ${element.id} has no images, skipping")
                    return null
                }
                CommentaryItem.ImageGallery(
                    id = element.id.id,
                    publishedAt = uiDateTimeFormatter.formatEpochTimeStamp(
                        element.publishedAt,
                        UiDateTimeFormatter.UiDateTimeStyle.Time24
                    ),
                    originalPublishedAt = element.publishedAt,
                    images = images.toImmutableList(),
                    title = element.fields["title"] as? String,
                    subTitle = element.fields["subtitle"] as? String,
                    aspectRatio = element.fields["aspectRatio"] as? String,
                )
            }

            contentType == "media-element" -> {
                val image = element.fields["image"] as? String
                if (image.isNullOrBlank()) {
                    logger.d("CommentaryMapper: Media element ${element.id} has no image, skipping")
                    return null
                }
                // aspectRatio falls back to "1/1" when the field is absent or not a string, while
                // the gallery branch passes null through.
                CommentaryItem.Media(
                    id = element.id.id,
                    publishedAt = uiDateTimeFormatter.formatEpochTimeStamp(
                        element.publishedAt,
                        UiDateTimeFormatter.UiDateTimeStyle.Time24
                    ),
                    originalPublishedAt = element.publishedAt,
                    title = element.fields["title"] as? String,
                    subtitle = element.fields["subtitle"] as? String,
                    imageUrl = image,
                    imageAlt = element.fields["imageAlt"] as? String,
                    aspectRatio = element.fields["aspectRatio"] as? String ?: "1/1",
                )
            }

            else -> {
                logger.d("CommentaryMapper: Unknown element type: $contentType, id: ${element.id}")
                null
            }
        }
    }

    /**
     * Elements are mapped one after another, so kept items and embeddable preloads follow list
     * order.
     */
    suspend fun mapElements(elements: List<EvratoElement>): List<CommentaryItem> {
        return elements.mapNotNull { mapElement(it) }
    }

    /**
     * Matches by constant name, for example FlagRed to a card type named FlagRed; valueOf throws
     * when no such name exists, and that failure becomes Unknown.
     */
    fun EvratoCommentaryKind.toDomainType(): LiveCommentaryCardType {
        return runCatching {
            LiveCommentaryCardType.valueOf(name)
        }.getOrElse {
            LiveCommentaryCardType.Unknown
        }
    }
}
