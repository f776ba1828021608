/*
 * Maps the placeholder image names and caption keys in onboarding items to bundled resources, and
 * passes any other value through unchanged.
 */
package com.alviren.mclaren.presentation.feed.onboarding

import android.content.Context

import com.alviren.mclaren.presentation.resources.R

object OnboardingImageResourceMapper {
    fun resolveImageUrl(drawableName: String, context: Context): String {
        return when (drawableName) {
            "onboarding_1" -> R.drawable.onboarding_carousel_image_1
            "onboarding_2" -> R.drawable.onboarding_carousel_image_2
            "onboarding_3" -> R.drawable.onboarding_carousel_image_3
            "onboarding_4" -> R.drawable.onboarding_carousel_image_4
            else -> null
        }?.let { resId ->
            "android.resource://${context.packageName}/$resId"
        } ?: drawableName // If not found, assume it's already a URL
    }

    fun resolveImageCaption(caption: String, context: Context): String {
        // When a key matches, the getString call inside let returns from the function directly. An
        // unknown non-empty caption is shown as given, and an empty one falls back to a shared
        // default string.
        return when (caption) {
            "caption_1" -> R.string.onboarding_image_carousel_caption_1
            "caption_2" -> R.string.onboarding_image_carousel_caption_2
            "caption_3" -> R.string.onboarding_image_carousel_caption_3
            "caption_4" -> R.string.onboarding_image_carousel_caption_4
            else -> null
        }?.let { captionResId ->
            return context.getString(captionResId)
        } ?: if (caption.isNotEmpty()) {
            caption
        } else {
            context.getString(R.string.membership_landing_hub_image_caption)
        }
    }
}
