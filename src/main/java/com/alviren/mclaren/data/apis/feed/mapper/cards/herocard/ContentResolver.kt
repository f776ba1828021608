/*
 * Read-only fields a content resolver provides, so callers can handle the card kinds alike.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType

interface ContentResolver {
    val type: HeroCardWrappedType
    val contentId: String?
    val title: String?
    val backgroundImage: String?
    val ctaTitle: String?
    val ctaDestination: String?
}
