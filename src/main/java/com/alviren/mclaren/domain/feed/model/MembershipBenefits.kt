/*
 * Feed item that pairs a shared FeedItemBase with benefit attributes; benefit returns
 * attributes.benefits as it is.
 */
package com.alviren.mclaren.domain.feed.model

data class MembershipBenefits(
    override val base: FeedItemBase,
    override val attributes: MembershipBenefitAttributes,
) : FeedItem {
    val benefit get() = attributes.benefits
}
