/*
 * Provides promo banner blocks for Compose previews, covering both banner types in a fuller form
 * and a sparser form. The two TALL entries differ in whether a one-paragraph description is
 * present, and the two THIN entries differ in whether a headline is present. Every entry uses a
 * deep-link action with button text and an Image built from positional arguments, and each entry
 * has its own ratio value, so each preview shows a different combination of optional fields.
 */
package com.alviren.mclaren.presentation.features.article_detail.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.articles.model.PromoBannerAction
import com.alviren.mclaren.domain.articles.model.PromoBannerBlock
import com.alviren.mclaren.domain.articles.model.PromoBannerType
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.Text
import kotlinx.collections.immutable.persistentListOf

/**
 * Each value becomes a separate preview when a composable parameter is annotated with this
 * provider, and each entry has a distinct id.
 */
class PromoBannerPreviewProvider : PreviewParameterProvider<PromoBannerBlock> {

    /**
     * The description is a persistent list of Paragraph blocks, each holding Text runs; the first
     * entry builds one paragraph with a single run whose second argument, an empty set, is passed
     * positionally. Null descriptions, and the null headline in the last entry, exercise the
     * optional fields. The ratios 0.4, 0.1, 0.3 and 0.1 are passed through unchanged, and every
     * Image gets 0 and null as its second and fourth arguments.
     */
    override val values: Sequence<PromoBannerBlock> = sequenceOf(
        // TALL variant - with description
        PromoBannerBlock(
            id = "promo-tall-full",
            eyebrow = "Get Apex+",
            headline = "Exclusive content awaits",
            description = persistentListOf(
                Paragraph(
                    content = persistentListOf(
                        Text(
                            text = "Subscribe now for exclusive behind-the-scenes content, driver interviews, and race analysis.",
                            emptySet()
                        )
                    )
                )
            ),
            bannerType = PromoBannerType.TALL,
            mainImage = Image(
                "img-1",
                0,
                "https://picsum.photos/800/600",
                null,
                "Apex+ promotional image",
            ),
            action = PromoBannerAction.DeepLink(
                url = "https://apexplus.example/subscribe",
                buttonText = "Subscribe Now"
            ),
            ratio = 0.4f
        ),

        // TALL variant - minimal (no description)
        PromoBannerBlock(
            id = "promo-tall-minimal",
            eyebrow = "Apex Racing",
            headline = "Official Team Store",
            description = null,
            bannerType = PromoBannerType.TALL,
            mainImage = Image(
                "img-2",
                0,
                "https://picsum.photos/800/600",
                null,
                "Apex merchandise",
            ),
            action = PromoBannerAction.DeepLink(
                url = "https://shop.apex.example",
                buttonText = "Shop Now"
            ),
            ratio = 0.1f
        ),

        // THIN variant - with subtitle
        PromoBannerBlock(
            id = "promo-thin",
            eyebrow = "New Collection",
            headline = "2024 Team Wear",
            description = null,
            bannerType = PromoBannerType.THIN,
            mainImage = Image(
                "img-3",
                0,
                "https://picsum.photos/800/400",
                null,
                "2024 team wear collection",
            ),
            action = PromoBannerAction.DeepLink(
                url = "https://shop.apex.example/2024",
                buttonText = "View Collection"
            ),
            ratio = 0.3f
        ),

        // THIN variant - minimal (no subtitle)
        PromoBannerBlock(
            id = "promo-thin-minimal",
            eyebrow = "Race Weekend Special",
            headline = null,
            description = null,
            bannerType = PromoBannerType.THIN,
            mainImage = Image(
                "img-4",
                0,
                "https://picsum.photos/800/400",
                null,
                "Race weekend special",
            ),
            action = PromoBannerAction.DeepLink(
                url = "https://apex.example/special",
                buttonText = "Learn More"
            ),
            ratio = 0.1f
        )
    )
}
