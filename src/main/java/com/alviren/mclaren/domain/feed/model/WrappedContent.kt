/*
 * Immutable value type grouping the data of one wrapped content item, where only wrappedItemType
 * is required.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.session.Session

/**
 * Being a data class, two instances with equal field values compare equal and can be copied with
 * changes.
 */
data class WrappedContent(
    val title: String?,
    val backgroundImageUrl: String?,
    val wrappedItemType: HeroCardWrappedType,
    val wrappedContentId: String?,
    val links: AttributesLinks?,
    val link: String?,
    val session: Session?,
    val event: ScheduleEvent?,
    val sessionState: SessionState?,
    val countdown: String?,
    val formattedCountdown: String?
)
