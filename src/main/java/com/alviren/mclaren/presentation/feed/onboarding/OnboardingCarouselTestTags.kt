/*
 * Test tag strings that OnboardingImageCarouselView attaches to its outer column and its caption
 * text.
 */
package com.alviren.mclaren.presentation.feed.onboarding

object OnboardingCarouselTestTags {
        const val CAROUSEL_CONTAINER = "onboarding_carousel_container"
    const val CAROUSEL_CAPTION = "onboarding_carousel_caption"
}
