/*
 * Membership header data: hero type, variant, three images, a required title and an optional
 * subtitle.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image

/**
 * title and subtitle satisfy SubtitledAttributes; only subtitle may be null.
 */
data class MembershipHeaderAttributes(
    val type: MembershipHeroType,
    val variant: MembershipHeaderVariant,
    val background: Image,
    val mrcLogo: Image,
    val image: Image,
    override val title: String,
    override val subtitle: String?,
) : FeedItemAttributes, SubtitledAttributes
