/*
 * Maps a session-buildup card payload, session data and attribute links onto the ContentResolver
 * fields, always tagged SESSION_BUILDUP.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.AttributesLinksDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionBuildupCardPayloadDto
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType

internal class SessionBuildupContentResolver(
    payload: SessionBuildupCardPayloadDto?,
    sessionData: SessionData?,
    attributeLinks: AttributesLinksDto?,
    override val contentId: String?
) : ContentResolver {
    override val type: HeroCardWrappedType = HeroCardWrappedType.SESSION_BUILDUP
    /**
     * Evaluated once at construction; null when sessionData is null, since the safe-call chain
     * short-circuits.
     */
    override val title: String? = sessionData?.session?.grandPrixName
    override val backgroundImage: String? = payload?.background?.url
    /**
     * Both CTA fields read the same primary link, so the label and destination stay paired.
     */
    override val ctaTitle: String? = attributeLinks?.primary?.label
    override val ctaDestination: String? = attributeLinks?.primary?.url
}
