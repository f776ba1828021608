/*
 * Pairs one image with its caption as a single onboarding carousel entry.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image

data class OnboardingCarouselItem(
    val image: Image,
    val caption: String
)
