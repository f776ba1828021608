/*
 * Renders the club tab from a ClubScreenState: ClubScreen shows either an error view or a lazy
 * feed list, both inside a layout with a sticky sign-up/sign-in button at the bottom. ClubContent
 * lays the feed items out and hands each one to ClubItemView, which picks a card by FeedItem
 * subtype. Every tap is turned into a ClubActions value and sent up through one onAction callback,
 * so state changes stay with the caller. One remembered list state is shared by the scroll-to-top
 * handler and the list.
 */
package com.alviren.mclaren.presentation.features.club

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.presentation.feed.article.ArticleCarouselCard
import com.alviren.mclaren.presentation.feed.featuredlink.FeaturedLinkCard
import com.alviren.mclaren.presentation.feed.profile.MembershipHeroCard
import com.alviren.mclaren.presentation.feed.profile.ProfileHeroCard
import com.alviren.mclaren.presentation.feed.profile.SettingsBar
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.button.ProfileSignIn
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtonLayout
import com.alviren.mclaren.toolkit.error.AppErrorScreen
import com.alviren.mclaren.toolkit.feed.FeedItemList
import com.alviren.mclaren.toolkit.scroll.LocalScrollToTopEvents
import com.alviren.mclaren.toolkit.scroll.ScrollToTopHandler
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one ClubItemView per item. showHeader becomes each item's isLoggedIn, so it decides which
 * hero card appears.
 */
@Composable
fun ClubContent(
    items: ImmutableList<FeedItem>,
    showHeader: Boolean,
    isHighlighted: Boolean,
    scrollState: LazyListState,
    onAction: (ClubActions) -> Unit,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
    carouselState: FocusedCarouselState = FocusedCarouselState.None,
) {
    FeedItemList(modifier, scrollState, paddingValues) {
        items(items) { item ->
            ClubItemView(
                item = item,
                isLoggedIn = showHeader,
                isHighlighted = isHighlighted,
                onAction = onAction,
                isCompact = isCompact,
                carouselState = carouselState,
            )
        }
    }
}

@Composable
fun ClubScreen(
    screenState: ClubScreenState,
    modifier: Modifier = Modifier,
    onAction: (ClubActions) -> Unit = {},
) {
    // The same state object reaches ClubContent below, so scroll-to-top events move the list the
    // user actually sees, and the position is kept across recompositions.
    val listState = rememberLazyListState()
    ScrollToTopHandler(listState, LocalScrollToTopEvents.current)

    // The sign-in button is only offered once loading finished without error for a signed-out user
    val showButton = !screenState.isLoading && !screenState.isLoggedIn && screenState.error == null

    // The padding this layout passes to its content lambda is forwarded to the error view or the
    // list unchanged.
    StickyBottomButtonLayout(
        ProfileSignIn,
        // ProfileSignIn's primary button reads "join for free" and its secondary "sign in"
        { onAction(ClubActions.SignUp) },
        { onAction(ClubActions.Login) },
        modifier.fillMaxSize(),
        false,
        showButton,
    ) { paddingValues ->
        when {
            // An error wins over any feed items. Otherwise, including while loading, the list
            // shows whatever feedItems holds. isCompact is left at false, so generic cards render
            // expanded.
            screenState.error != null -> ClubScreenError(paddingValues = paddingValues, onAction = onAction)
            else -> ClubContent(items = screenState.feedItems, showHeader = screenState.isLoggedIn, isHighlighted = screenState.isImageViewerEnabled, scrollState = listState, onAction = onAction, paddingValues = paddingValues, carouselState = screenState.focusedCarouselState)
        }
    }
}

@Composable
fun ClubItemView(
    item: FeedItem,
    isLoggedIn: Boolean,
    isHighlighted: Boolean,
    onAction: (ClubActions) -> Unit,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
    carouselState: FocusedCarouselState = FocusedCarouselState.None,
) {
    // Branches test distinct subtypes in order. Every subtype not named here falls through to the
    // generic FeedCard.
    when {
        item is FeedItem.ProfileHero -> {
            // For a signed-out user a ProfileHero emits nothing, leaving an empty row in the list.
            if (isLoggedIn) {
                ProfileHeroCard(profileHero = item, onAction = { onAction(ClubActions.NavigateToSettings) })
            }
        }
        (item is FeedItem.MembershipHero) -> {
            // This is the mirror of the profile hero: the membership hero is shown only to
            // signed-out users. Its header action also goes to settings.
            if (!isLoggedIn) {
                MembershipHeroCard(heroCard = item, onHeaderAction = { onAction(ClubActions.NavigateToSettings) })
            }
        }
        (item is FeedItem.ArticleCarousel) -> {
            // The card's interaction payload is wrapped in OnFeedItemInteraction, the same
            // wrapping used by the two branches below.
            ArticleCarouselCard(articleCarousel = item, onAction = { onAction(ClubActions.OnFeedItemInteraction(it)) })
        }
        (item is FeedItem.ListItemCard) -> {
            FeaturedLinkCard(feedItem = item, onAction = { onAction(ClubActions.OnFeedItemInteraction(it)) })
        }
        else -> {
            // The modifier reaches only this branch. isExpanded is the inverse of isCompact, so
            // the default false gives expanded cards.
            FeedCard(item = item, modifier = modifier, onAction = { onAction(ClubActions.OnFeedItemInteraction(it)) }, isExpanded = !isCompact, isHighlighted = isHighlighted, focusedCarouselState = carouselState)
        }
    }
}

@Composable
fun ClubScreenError(
    paddingValues: PaddingValues,
    onAction: (ClubActions) -> Unit,
) {
    // The settings bar stays reachable while the feed failed. Retry sends Refresh, which is
    // expected to clear the error and bring the list back.
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        SettingsBar(highlighted = false, onSettingsClick = { onAction(ClubActions.NavigateToSettings) }, modifier = Modifier.statusBarsPadding())
        AppErrorScreen(messageRes = R.string.home_screen_button_retry_text, onRetry = { onAction(ClubActions.Refresh) })
    }
}
