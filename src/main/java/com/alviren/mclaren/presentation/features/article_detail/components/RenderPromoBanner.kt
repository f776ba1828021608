/*
 * Draws a promo banner block by choosing a tall or thin PromoBannerConfig from the banner type. It
 * then passes the image, header, call to action and optional rich-text body to the shared
 * PromoBanner. Tapping the button and tapping the image both send the same deep-link action to
 * onActionClick, while links inside the rich text go to onLinkClick.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.articles.model.PromoBannerAction
import com.alviren.mclaren.domain.articles.model.PromoBannerBlock
import com.alviren.mclaren.domain.articles.model.PromoBannerType
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.promobanner.PromoBanner
import com.alviren.mclaren.presentation.shared.promobanner.PromoBannerConfig
import com.alviren.mclaren.presentation.shared.promobanner.PromoBannerHeader
import com.alviren.mclaren.toolkit.richtext.RenderContentNode

@Composable
internal fun RenderPromoBanner(
    promoBanner: PromoBannerBlock,
    onActionClick: (PromoBannerAction.DeepLink) -> Unit,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null content and an empty list both count as no content, and the config receives this flag.
    val hasContent = !promoBanner.content.isNullOrEmpty()
    // The when covers both banner types, and the header styles and colours below are read from the
    // config it returns.
    val config = when (promoBanner.bannerType) {
        PromoBannerType.TALL -> PromoBannerConfig.tall(promoBanner.overlayOpacity, hasContent)
        PromoBannerType.THIN -> PromoBannerConfig.thin(promoBanner.overlayOpacity, hasContent)
    }
    // Read once, so both click lambdas and the CTA label use the same deep-link action.
    val action = promoBanner.action

    PromoBanner(
        config = config,
        imageUrl = promoBanner.image.url,
        contentDescription = promoBanner.image.alt,
        ctaText = action.label,
        onCtaClick = { onActionClick(action) },
        onImageClick = { onActionClick(action) },
        header = {
            PromoBannerHeader(
                promoBanner.title,
                promoBanner.subtitle,
                config.titleStyle,
                config.titleColor,
                config.subtitleStyle,
                config.subtitleColor,
            )
        },
        richTextContent = {
            promoBanner.content?.forEach { node -> RenderContentNode(node, onLinkClick = onLinkClick) }
        },
        modifier = modifier.padding(vertical = DSTheme.dimensions.contentSpacingMedium),
    )
}
