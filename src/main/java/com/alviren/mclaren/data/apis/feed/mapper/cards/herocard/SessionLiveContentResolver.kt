/*
 * Maps a session-live card payload, session data and attribute links onto the ContentResolver
 * fields, always tagged SESSION_LIVE, in the same way as the buildup resolver.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.AttributesLinksDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionLiveCardPayloadDto
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType

internal class SessionLiveContentResolver(
    payload: SessionLiveCardPayloadDto?,
    sessionData: SessionData?,
    attributeLinks: AttributesLinksDto?,
    override val contentId: String?
) : ContentResolver {
    override val type: HeroCardWrappedType = HeroCardWrappedType.SESSION_LIVE
    override val title: String? = sessionData?.session?.grandPrixName
    /**
     * Null when the payload or its background is missing; every value is fixed once the resolver
     * is constructed.
     */
    override val backgroundImage: String? = payload?.background?.url
    override val ctaTitle: String? = attributeLinks?.primary?.label
    override val ctaDestination: String? = attributeLinks?.primary?.url
}
