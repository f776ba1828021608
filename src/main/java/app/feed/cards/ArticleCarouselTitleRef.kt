/*
 * Exposes ArticleCarouselPayloadDto.title as a property reference. Its get casts the receiver to
 * that DTO and reads the title, and any other receiver makes the cast throw.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCarouselPayloadDto
import kotlin.jvm.internal.PropertyReference1Impl

object ArticleCarouselTitleRef :
    PropertyReference1Impl(ArticleCarouselPayloadDto::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ArticleCarouselPayloadDto).title
}
