/*
 * Describes a hero card's type, partner and refresh details around one wrapped content item; each
 * read-only property below forwards to wrappedContent, never to liveWrappedContent.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.session.Session

data class HeroCardAttributes(
  val userName: String? = null,
  val upNextLabel: String?,
  val heroType: HeroCardType,
  val partnerUrl: String? = null,
  val partnerImageDescription: String? = null,
  val refreshFrequency: String? = null,
  val wrappedContent: WrappedContent,
  val liveWrappedContent: WrappedContent? = null,
  val partnerLinkUrl: String? = null
) : FeedItemAttributes {

  val wrappedContentId: String?
    get() = wrappedContent.wrappedContentId
  val title: String?
    get() = wrappedContent.title
  val backgroundImageUrl: String?
    get() = wrappedContent.backgroundImageUrl
  val event: ScheduleEvent?
    get() = wrappedContent.event
  /**
   * The refresh address comes from the wrapped content's link, not from refreshFrequency or the
   * partner URLs.
   */
  val refreshUrl: String?
    get() = wrappedContent.link
  val session: Session?
    get() = wrappedContent.session
  /**
   * Not nullable, unlike the other forwarded properties.
   */
  val wrappedItemType: HeroCardWrappedType
    get() = wrappedContent.wrappedItemType
}
