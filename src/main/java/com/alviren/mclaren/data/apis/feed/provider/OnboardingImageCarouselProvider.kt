/*
 * Builds the four onboarding carousel slides as a fresh list on each call, each pairing an image
 * reference with a caption. Koin registers it under its own class, not an interface.
 */
package com.alviren.mclaren.data.apis.feed.provider

import com.alviren.mclaren.data.apis.feed.model.onboarding.OnboardingImageCarouselItemDto
import org.koin.core.annotation.Single

@Single
class OnboardingImageCarouselProvider {

    fun provide() = listOf(
        OnboardingImageCarouselItemDto(imageUrl = "onboarding_1", caption = "caption_1"),
        OnboardingImageCarouselItemDto(imageUrl = "onboarding_2", caption = "caption_2"),
        OnboardingImageCarouselItemDto(imageUrl = "onboarding_3", caption = "caption_3"),
        OnboardingImageCarouselItemDto(imageUrl = "onboarding_4", caption = "caption_4"),
    )
}
