/*
 * Supplies content for a session review hero card. The title is the resolved session's grand prix
 * name, and the background comes from the review payload. The call to action is the primary entry
 * of the card's links.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.AttributesLinksDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionReviewCardPayloadDto
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType

class SessionReviewContentResolver(
    payload: SessionReviewCardPayloadDto?,
    sessionData: SessionData?,
    attributeLinks: AttributesLinksDto?,
    contentId: String?
) : ContentResolver {
    override val type = HeroCardWrappedType.SESSION_REVIEW
    override val contentId = contentId
    /**
     * Null whenever no session was resolved for the activity.
     */
    override val title = sessionData?.session?.grandPrixName
    override val backgroundImage = payload?.background?.url
    override val ctaTitle = attributeLinks?.primary?.label
    override val ctaDestination = attributeLinks?.primary?.url
}
