/*
 * Draws the top of an article detail screen, with one composable for each ArticleHero variant: a
 * square cropped image, a horizontally scrolling media gallery, a video player, or an embedded web
 * experience. The image, gallery and video variants all end up in HeroDefaultHeader, which shows
 * the title, subtitle and published date, then a partner section when the article has one. In the
 * gallery variant, a single remembered LazyListState is passed to both MediaCarouselAutoScroll and
 * the carousel, so auto-scrolling moves the same list the user sees.
 */
package com.alviren.mclaren.presentation.features.article_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.alviren.mclaren.domain.articles.model.Article
import com.alviren.mclaren.domain.articles.model.ArticleHero
import com.alviren.mclaren.domain.toolkit.video.AspectRatio
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.article_detail.components.ArticlePartnerSection
import com.alviren.mclaren.presentation.features.article_detail.components.MediaCarouselAutoScroll
import com.alviren.mclaren.presentation.shared.video.VideoPlayer
import com.alviren.mclaren.presentation.shared.webexperience.WebExperienceView
import com.alviren.mclaren.toolkit.carousel.CarouselItemWidth
import com.alviren.mclaren.toolkit.carousel.CarouselScrollState
import com.alviren.mclaren.toolkit.carousel.DSCarousel
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.video.PlayerAction
import kotlinx.collections.immutable.toImmutableList
import app.di.support.testTagWith

@Composable
fun ArticleHeroCarousel(
    hero: ArticleHero.ArticleMediaGallery,
    carouselState: LazyListState,
    modifier: Modifier = Modifier,
    onPlayerAction: (PlayerAction) -> Unit = {}
) {
    // Each gallery item is three quarters of the carousel width. The lambda ignores the item
    // index, and link clicks inside items go to an empty handler, so only player actions reach the
    // caller.
    DSCarousel(
        items = hero.items.toImmutableList(),
        itemWidth = CarouselItemWidth.Percentage(0.75f),
        modifier = modifier.fillMaxWidth(),
        spacing = DSTheme.dimensions.contentSpacingSmall,
        scrollState = CarouselScrollState.Lazy(carouselState),
        itemContent = { carouselItem, _, itemModifier ->
            RenderContentBlock(carouselItem, itemModifier, onPlayerAction, onLinkClick = {})
        }
    )
}

@Composable
fun ArticleImageHero(
    hero: ArticleHero.ArticleHeroImage,
    article: Article,
    modifier: Modifier = Modifier,
    onPartnerLinkClick: ((String) -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With an empty url no image is drawn, and the header becomes the first thing in the
        // column.
        if (hero.url.isNotEmpty()) {
            TCImage(
                url = hero.url,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(AspectRatio.OneByOne.ratio)
                    .padding(bottom = DSTheme.dimensions.contentSpacingExtraLarge),
                contentScale = ContentScale.Crop

            )
        }

        // The caller's modifier is applied to the header only when there is no image. When an
        // image is shown, the header gets a plain Modifier instead.
        HeroDefaultHeader(
            article = article,
            onPartnerLinkClick = onPartnerLinkClick,
            modifier = if (hero.url.isEmpty()) {
                modifier
            } else {
                Modifier
            }
        )
    }
}

@Composable
fun ArticleMediaGalleryHero(
    hero: ArticleHero.ArticleMediaGallery,
    article: Article,
    modifier: Modifier = Modifier,
    onPlayerAction: (PlayerAction) -> Unit = {},
    onPartnerLinkClick: ((String) -> Unit)? = null,
) {
    // Remembered so the scroll position survives recomposition. The same state object is passed to
    // the auto-scroller below and to the carousel, which is what lets one drive the other.
    val state = rememberLazyListState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HeroDefaultHeader(
            article,
            onPartnerLinkClick = onPartnerLinkClick
        )

        // The page count comes from the gallery's item list. Whether it scrolls on its own depends
        // on the hero's shouldAutoScroll flag.
        MediaCarouselAutoScroll(
            autoScroll = hero.shouldAutoScroll,
            pageCount = hero.items.size,
            carouselState = state
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTagWith("article_media_carousel_", hero.id),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ArticleHeroCarousel(hero, state, onPlayerAction = onPlayerAction)
        }
    }
}

@Composable
fun ArticleVideoHero(
    hero: ArticleHero.ArticleHeroVideo,
    article: Article,
    modifier: Modifier = Modifier,
    onPlayerAction: (PlayerAction) -> Unit = {},
    onPartnerLinkClick: ((String) -> Unit)? = null,
) {
    Column {

        // Here the caller's modifier is applied to the player, not the surrounding Column.
        // thumbnailUrl is null when the hero has no poster.
        VideoPlayer(
            source = hero.videoSource,
            modifier = modifier
                .fillMaxWidth()
                .testTagWith("article_video_", hero.videoSource.videoId),
            thumbnailUrl = hero.poster?.url,
            onPlayerAction = onPlayerAction
        )

        HeroDefaultHeader(article, onPartnerLinkClick = onPartnerLinkClick)
    }
}


@Composable
fun ArticleWebExperienceHero(
    hero: ArticleHero.ArticleWebExperience,
    modifier: Modifier = Modifier,
) {
    Column {

        // statusBarsPadding insets the view by the status bar height, so its content is not drawn
        // underneath it.
        WebExperienceView(hero.webExperienceItem, modifier.statusBarsPadding())
    }
}

@Composable
fun HeroDefaultHeader(
    article: Article,
    modifier: Modifier = Modifier,
    onPartnerLinkClick: ((String) -> Unit)? = null
) {
    ArticleHeader(
        article.title,
        article.subtitle,
        article.publishedDate,
        modifier = modifier.padding(
            DSTheme.dimensions.contentSpacingLarger
        )
    )
    // The partner section is composed only when the article's partner is non-null.
    // onPartnerLinkClick is passed through unchanged and may itself be null.
    article.partner?.let { partner ->
        ArticlePartnerSection(
            partner = partner,
            onLinkClick = onPartnerLinkClick
        )
    }
}
