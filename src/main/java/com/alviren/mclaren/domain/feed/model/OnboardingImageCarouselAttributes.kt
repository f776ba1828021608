/*
 * Feed item attributes that hold the onboarding carousel's entries in an immutable, ordered list.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList

data class OnboardingImageCarouselAttributes(
    val items: ImmutableList<OnboardingCarouselItem>
) : FeedItemAttributes
