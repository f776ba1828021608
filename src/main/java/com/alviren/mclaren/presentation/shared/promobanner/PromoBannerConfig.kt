/*
 * Bundles everything a promo banner needs for its look (aspect ratio, title and subtitle styling,
 * content color, stripe and rich-text flags, and a tinted overlay) into one value. The two
 * companion factories read typography and colors from DSTheme, so they can only be called during
 * composition. They differ only in aspect ratio and whether diagonal stripes show, and they pass
 * the caller's overlay opacity and rich-text flag through unchanged.
 */
package com.alviren.mclaren.presentation.shared.promobanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Promises Compose that no property changes after construction, so composables taking this config
 * can skip recomposition when an equal instance is passed again.
 */
@Immutable
data class PromoBannerConfig(
    val aspectRatio: Float,
    val titleStyle: TextStyle,
    val titleColor: Color,
    val subtitleStyle: TextStyle,
    val subtitleColor: Color,
    val contentColor: Color,
    val showDiagonalStripes: Boolean,
    val hasRichTextContent: Boolean,
    val overlayColor: Color,
    val overlayOpacity: Float,
) {
    companion object {
        /**
         * Builds a new instance on every call without remember; overlayOpacity is neither clamped
         * nor validated here.
         */
        @Composable
        fun tall(overlayOpacity: Float, hasRichTextContent: Boolean) =
            PromoBannerConfig(
                aspectRatio = PROMO_BANNER_TALL_ASPECT_RATIO,
                titleStyle = DSTheme.typography.heading3Bold,
                titleColor = DSTheme.colors.white,
                subtitleStyle = DSTheme.typography.heading3Medium,
                subtitleColor = DSTheme.colors.mediumGray,
                contentColor = DSTheme.colors.mediumGray,
                showDiagonalStripes = false,
                overlayColor = DSTheme.colors.black,
                overlayOpacity = overlayOpacity,
                hasRichTextContent = hasRichTextContent,
            )

        /**
         * Matches tall field for field except the thin ratio and showDiagonalStripes = true, so a
         * styling change usually has to be made in both factories.
         */
        @Composable
        fun thin(overlayOpacity: Float, hasRichTextContent: Boolean) =
            PromoBannerConfig(
                aspectRatio = PROMO_BANNER_THIN_ASPECT_RATIO,
                titleStyle = DSTheme.typography.heading3Bold,
                titleColor = DSTheme.colors.white,
                subtitleStyle = DSTheme.typography.heading3Medium,
                subtitleColor = DSTheme.colors.mediumGray,
                contentColor = DSTheme.colors.mediumGray,
                showDiagonalStripes = true,
                overlayColor = DSTheme.colors.black,
                overlayOpacity = overlayOpacity,
                hasRichTextContent = hasRichTextContent,
            )
    }
}
