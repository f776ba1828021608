/*
 * Pairs an image URL with its caption text; neither may be null.
 */
package com.alviren.mclaren.data.apis.feed.model.onboarding

data class OnboardingImageCarouselItemDto(
    val imageUrl: String,
    val caption: String
)
