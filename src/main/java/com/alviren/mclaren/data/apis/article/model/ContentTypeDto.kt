/*
 * The wire names for block and hero types. Each one matches a ContentBlockDto subclass serial
 * name, except the one value that has no block subclass. Renaming a serial name here without
 * renaming the subclass breaks decoding of that type.
 */
package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The `contentType` of a content block or hero as the API spells it. Evrato has no block of its
 * own, so a block of that type is not decoded.
 */
@Serializable
enum class ContentTypeDto {
    @SerialName("richText") RichText,
    @SerialName("image") Image,
    @SerialName("video") Video,
    @SerialName("quote") Quote,
    @SerialName("faq") Faq,
    @SerialName("accordion-image") AccordionImage,
    @SerialName("social") Social,
    @SerialName("poll-card") Poll,
    @SerialName("quiz-card") Quiz,
    @SerialName("mediaCarousel") MediaCarousel,
    @SerialName("textWithMedia") TextWithMedia,
    @SerialName("track-card") TrackCard,
    @SerialName("race-weekend-sessions-card") RaceWeekendSessionsCard,
    @SerialName("evrato") Evrato,
    @SerialName("promoBanner") PromoBanner,
}
