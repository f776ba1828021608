/*
 * Exposes an article card's title and image URL as hero-card content, keeping the activity id and
 * leaving both call-to-action fields null.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCardPayloadDto
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType

internal class ArticleContentResolver(
    payload: ArticleCardPayloadDto?,
    override val contentId: String?
) : ContentResolver {
    override val type = HeroCardWrappedType.ARTICLE
    override val title = payload?.title
    override val backgroundImage = payload?.image?.url
    override val ctaTitle = null
    override val ctaDestination = null
}
