/*
 * Feed item that pairs a shared FeedItemBase with header attributes and offers each attribute
 * field as a read-only shortcut property.
 */
package com.alviren.mclaren.domain.feed.model

data class MembershipHeader(
    override val base: FeedItemBase,
    override val attributes: MembershipHeaderAttributes,
) : FeedItem {
    /**
     * These getters read through to attributes on every access, so they always reflect the
     * attributes this instance holds.
     */
    val background get() = attributes.background
    val image get() = attributes.image
    val mrcLogo get() = attributes.mrcLogo
    val subtitle get() = attributes.subtitle
    val title get() = attributes.title
    val type get() = attributes.type
    val variant get() = attributes.variant
}
