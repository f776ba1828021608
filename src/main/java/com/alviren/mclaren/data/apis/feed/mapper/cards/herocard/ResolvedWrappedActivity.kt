/*
 * Holds the resolved fields of one wrapped hero-card activity: its wrapped type, content id,
 * title, CTA title, background image and links.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.feed.model.AttributesLinks
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import com.alviren.mclaren.domain.feed.model.SessionState

data class ResolvedWrappedActivity(
    val wrappedItemType: HeroCardWrappedType,
    val wrappedContentId: String?,
    val title: String?,
    val ctaTitle: String?,
    val backgroundImageUrl: String?,
    val links: AttributesLinks?,
    val link: String?,
    val session: Session? = null,
    val event: ScheduleEvent? = null,
    val sessionState: SessionState? = null,
    val refreshFrequency: String? = null,
    val countdownTargetTime: String? = null
)
