/*
 * Carries a social card's required title and optional platform, so it can be used as both feed
 * item attributes and titled attributes.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.SocialPlatform

data class SocialMediaCardAttributes(
    override val title: String,
    val socialPlatform: SocialPlatform?,
) : FeedItemAttributes, TitledAttributes
