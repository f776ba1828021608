/*
 * Fallback content with the UNKNOWN type and every field null, so unidentified cards still get a
 * content object rather than null.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType

data object UnknownContentResolver : ContentResolver {
    override val type = HeroCardWrappedType.UNKNOWN
    override val contentId = null
    override val title = null
    override val backgroundImage = null
    override val ctaTitle = null
    override val ctaDestination = null
}
