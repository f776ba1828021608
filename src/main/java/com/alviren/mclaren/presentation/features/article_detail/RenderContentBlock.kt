/*
 * Chooses the composable for one article content block by its runtime type, and adds to the shared
 * modifier the spacing that type uses. Link taps from every block that supports them leave through
 * the single onLinkClick callback. For text-with-media and promo-banner blocks, an item's url is
 * also wrapped as an internal deeplink Link, so item taps take the same route as ordinary links.
 * Video blocks are the only ones given onPlayerAction.
 */
package com.alviren.mclaren.presentation.features.article_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.articles.model.ImageBlock
import com.alviren.mclaren.domain.articles.model.MediaCarouselBlock
import com.alviren.mclaren.domain.articles.model.PollBlock
import com.alviren.mclaren.domain.articles.model.PromoBannerBlock
import com.alviren.mclaren.domain.articles.model.QuizBlock
import com.alviren.mclaren.domain.articles.model.QuoteBlock
import com.alviren.mclaren.domain.articles.model.SocialBlock
import com.alviren.mclaren.domain.articles.model.TextWithMediaBlock
import com.alviren.mclaren.domain.articles.model.VideoBlock
import com.alviren.mclaren.domain.common.model.content.AccordionImageBlock
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.FaqBlock
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.LinkType
import com.alviren.mclaren.domain.common.model.content.RaceWeekendBlock
import com.alviren.mclaren.domain.common.model.content.TrackCard
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.article_detail.components.RenderAccordionImage
import com.alviren.mclaren.presentation.features.article_detail.components.RenderFaq
import com.alviren.mclaren.presentation.features.article_detail.components.RenderImage
import com.alviren.mclaren.presentation.features.article_detail.components.RenderMediaCarousel
import com.alviren.mclaren.presentation.features.article_detail.components.RenderPoll
import com.alviren.mclaren.presentation.features.article_detail.components.RenderPromoBanner
import com.alviren.mclaren.presentation.features.article_detail.components.RenderQuiz
import com.alviren.mclaren.presentation.features.article_detail.components.RenderQuote
import com.alviren.mclaren.presentation.features.article_detail.components.RenderRaceWeekend
import com.alviren.mclaren.presentation.features.article_detail.components.RenderSocial
import com.alviren.mclaren.presentation.features.article_detail.components.RenderTextWithMediaBlock
import com.alviren.mclaren.presentation.features.article_detail.components.RenderTrackMap
import com.alviren.mclaren.presentation.features.article_detail.components.RenderVideo
import com.alviren.mclaren.toolkit.richtext.RenderContentNode
import com.alviren.mclaren.toolkit.video.PlayerAction

/**
 * onLinkClick is required because several branches forward it. onPlayerAction defaults to a no-op.
 * Example: a QuoteBlock gets contentSpacingLarger on both sides and contentSpacingExtraLarge above
 * and below, added on top of any padding already in the caller's modifier.
 */
@Composable
fun RenderContentBlock(
    block: ContentBlock,
    modifier: Modifier = Modifier,
    onPlayerAction: (PlayerAction) -> Unit = {},
    onLinkClick: (Link) -> Unit
) {
    // Padding falls into groups. Image, video, carousel, track, race-weekend, poll, quiz and promo
    // blocks get vertical spacing only. Quote and FAQ blocks get both axes. Social and
    // text-with-media blocks receive the caller's modifier unchanged, and the accordion is called
    // with the block alone. Any block type not listed reaches else and renders nothing, so a new
    // ContentBlock subtype needs its own branch here before it can appear.
    when (block) {
        is ContentBlock.RichText -> {
            // A rich-text block is a list of nodes, and each node is rendered as its own sibling
            // composable. An empty list emits nothing.
            block.content.forEach {
                // The horizontal padding is applied to each node separately rather than around the
                // group as a whole. This branch adds no vertical padding of its own.
                // contentSpacingLargest is passed through as the third argument.
                RenderContentNode(
                    it,
                    modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
                    DSTheme.dimensions.contentSpacingLargest,
                    onLinkClick = onLinkClick
                )
            }
        }

        is ImageBlock -> RenderImage(
            block,
            modifier.padding(vertical = DSTheme.dimensions.contentSpacingExtraLarge)
        )

        is VideoBlock -> RenderVideo(
            block,
            modifier.padding(vertical = DSTheme.dimensions.contentSpacingExtraLarge),
            onPlayerAction
        )

        is MediaCarouselBlock -> RenderMediaCarousel(
            block,
            onLinkClick,
            modifier.padding(vertical = DSTheme.dimensions.contentSpacingExtraLarge)
        )

        is TrackCard -> RenderTrackMap(
            block,
            modifier.padding(vertical = DSTheme.dimensions.contentSpacingExtraLarge)
        )

        is RaceWeekendBlock -> RenderRaceWeekend(
            block,
            onLinkClick,
            modifier.padding(vertical = DSTheme.dimensions.contentSpacingExtraLarge)
        )

        is QuoteBlock -> RenderQuote(
            block,
            modifier.padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingExtraLarge
            )
        )

        is SocialBlock -> RenderSocial(block, modifier)
        is PollBlock -> RenderPoll(
            block,
            modifier.padding(vertical = DSTheme.dimensions.contentSpacingExtraLarge)
        )

        is QuizBlock -> RenderQuiz(
            block,
            modifier.padding(vertical = DSTheme.dimensions.contentSpacingExtraLarge)
        )

        is TextWithMediaBlock -> RenderTextWithMediaBlock(
            block,
            { onLinkClick(Link.Internal(it.url, LinkType.Deeplink)) },
            modifier,
            onLinkClick
        )

        is FaqBlock -> RenderFaq(
            block,
            modifier.padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingExtraLarge
            ),
            onLinkClick
        )

        is PromoBannerBlock -> RenderPromoBanner(
            block,
            { onLinkClick(Link.Internal(it.url, LinkType.Deeplink)) },
            onLinkClick,
            modifier.padding(vertical = DSTheme.dimensions.contentSpacingExtraLarge)
        )

        is AccordionImageBlock -> RenderAccordionImage(block)
        else -> Unit
    }
}
