/*
 * A polymorphic JSON model of article body blocks: the contentType field picks the subclass by its
 * serial name. Each subclass also carries contentType as a property that defaults to its own
 * constant. Nested blocks, such as carousel items and text-with-media media, are decoded through
 * the same polymorphic serializer.
 */
package com.alviren.mclaren.data.apis.article.model

import com.alviren.mclaren.data.common.model.AttributionDto
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.ImageDto
import com.alviren.mclaren.data.common.model.SocialPlatformDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * One block of an article body, chosen by its `contentType` (the serial names of
 * [ContentTypeDto]). A block whose type has no subtype here fails to decode; the article
 * serializer then leaves it out. Required text fields default to "" so that the block mappers,
 * not decoding, report them missing.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("contentType")
sealed class ContentBlockDto {
    /**
     * Required in every subclass, so a block without an id fails to decode.
     */
    abstract val id: String
    abstract val contentType: ContentTypeDto

    /**
     * Internal, like Faq and the sessions card, so only code in this module can build or match it;
     * its items live under accordion.
     */
    @Serializable
    @SerialName("accordion-image")
    internal data class AccordionImage(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.AccordionImage,
        val title: String = "",
        val subtitle: String? = null,
        val eyebrow: String? = null,
        val type: AccordionTypeDto? = null,
        val accordion: AccordionDto? = null,
    ) : ContentBlockDto()

    /**
     * Has the same fields as the accordion-image block, minus the layout type.
     */
    @Serializable
    @SerialName("faq")
    internal data class Faq(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.Faq,
        val title: String = "",
        val subtitle: String? = null,
        val eyebrow: String? = null,
        val accordion: AccordionDto? = null,
    ) : ContentBlockDto()

    /**
     * The image defaults to an empty ImageDto, so a block without an image key still decodes.
     */
    @Serializable
    @SerialName("image")
    data class Image(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.Image,
        val image: ImageDto = ImageDto(),
        val caption: String? = null,
        val type: String? = null,
    ) : ContentBlockDto()

    /**
     * items are themselves polymorphic blocks, decoded by this same serializer; both flags default
     * to off.
     */
    @Serializable
    @SerialName("mediaCarousel")
    data class MediaCarousel(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.MediaCarousel,
        val title: String = "",
        val subtitle: String? = null,
        val autoscroll: Boolean = false,
        val fullscreenButton: Boolean = false,
        val items: List<ContentBlockDto> = emptyList(),
    ) : ContentBlockDto()

    /**
     * Both ids are optional, so a poll block decodes even when it lacks its project or event id.
     */
    @Serializable
    @SerialName("poll-card")
    data class Poll(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.Poll,
        val evratoProjectId: String? = null,
        val evratoEventId: String? = null,
    ) : ContentBlockDto()

    @Serializable
    @SerialName("promoBanner")
    data class PromoBanner(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.PromoBanner,
        val title: String? = null,
        val subtitle: String? = null,
        val type: String? = null,
        val image: ImageDto? = null,
        val content: ContentNodeDto? = null,
        val cta: CtaDto? = null,
        val promoContentBackgroundColor: Int? = null,
    ) : ContentBlockDto()

    /**
     * Has the same shape as Poll, under the quiz-card serial name.
     */
    @Serializable
    @SerialName("quiz-card")
    data class Quiz(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.Quiz,
        val evratoProjectId: String? = null,
        val evratoEventId: String? = null,
    ) : ContentBlockDto()

    /**
     * The attribution is optional, and a missing quote decodes as empty text.
     */
    @Serializable
    @SerialName("quote")
    data class Quote(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.Quote,
        val quote: String = "",
        val attribution: AttributionDto? = null,
    ) : ContentBlockDto()

    /**
     * The payload has no default, so a sessions card without raceWeekendSessionsCard fails to
     * decode and is dropped from the body.
     */
    @Serializable
    @SerialName("race-weekend-sessions-card")
    internal data class RaceWeekendSessionsCardDTO(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.RaceWeekendSessionsCard,
        val raceWeekendSessionsCard: RaceWeekendSessionsCardPayloadDto,
    ) : ContentBlockDto()

    /**
     * content is a single content node, null when absent.
     */
    @Serializable
    @SerialName("richText")
    data class RichText(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.RichText,
        val content: ContentNodeDto? = null,
    ) : ContentBlockDto()

    /**
     * The platform decodes through SocialPlatformDto; url and videoId are both optional.
     */
    @Serializable
    @SerialName("social")
    data class Social(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.Social,
        val title: String? = null,
        val url: String? = null,
        val type: SocialPlatformDto? = null,
        val videoId: String? = null,
    ) : ContentBlockDto()

    /**
     * media is a nested polymorphic block, so any subtype listed here may appear; from cta only
     * the primary link is kept.
     */
    @Serializable
    @SerialName("textWithMedia")
    data class TextWithMedia(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.TextWithMedia,
        val title: String = "",
        val subtitle: String? = null,
        val text: ContentNodeDto? = null,
        val media: ContentBlockDto? = null,
        val cta: CtaLinksDto? = null,
    ) : ContentBlockDto()

    /**
     * Like the sessions card, trackCard has no default and is therefore required.
     */
    @Serializable
    @SerialName("track-card")
    data class TrackCard(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.TrackCard,
        val trackCard: ArticleTrackCardPayloadDto,
    ) : ContentBlockDto()

    /**
     * The platform here is a plain string, not VideoSourceDto, and it defaults to empty, as does
     * videoId.
     */
    @Serializable
    @SerialName("video")
    data class Video(
        override val id: String,
        override val contentType: ContentTypeDto = ContentTypeDto.Video,
        val platform: String = "",
        val videoId: String = "",
        val title: String? = null,
        val poster: ImageDto? = null,
        val runTime: String? = null,
    ) : ContentBlockDto()
}
