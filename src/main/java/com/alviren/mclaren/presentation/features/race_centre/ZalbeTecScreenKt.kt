/*
 * Renders the race-centre screen from a ZalbeTecScreenState, showing a shimmer loader, an error
 * screen or the loaded content according to the view state. In the content path, the pager, the
 * selected tab and a fractional tab progress are kept in step both ways: a new selectedTab
 * animates the pager, and a settled swipe sends SelectTab back through onAction. Each tab has its
 * own lazy list state, and both feed one nested scroll connection that collapses the header.
 * Access is gated by login and the live-data flag, and every user input leaves the screen as a
 * ZalbeTecActions value.
 */
package com.alviren.mclaren.presentation.features.race_centre

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.ZalbeTecShimmerLoader
import com.alviren.mclaren.presentation.features.race_centre.components.header.ZalbeTecHeader
import com.alviren.mclaren.presentation.features.race_centre.components.header.SessionDropdownOverlay
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.LiveTimingTab
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.ZalbeTecTabRow
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryTab
import com.alviren.mclaren.presentation.evrato.enviroment.ProvideEvratoEnvironment
import com.alviren.mclaren.presentation.shared.button.AccessBlocker
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtons
import com.alviren.mclaren.toolkit.button.BackButton
import com.alviren.mclaren.toolkit.error.AppErrorScreen
import com.alviren.mclaren.toolkit.richtext.ProvideRichTextEnvironment
import com.alviren.mclaren.toolkit.ui_state.UiState
import dev.chrisbanes.haze.HazeState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharedFlow

/**
 * Minimum height for the scrollable area below the header, used by both the logged-in and the
 * locked layouts.
 */
internal val MinScrollableHeight = 800.dp

/**
 * Picks one of three bodies by checking the view state in a fixed order: loading, then error, then
 * payload.
 */
@Composable
internal fun ZalbeTecScreen(
    screenState: ZalbeTecScreenState,
    newCommentaryEvent: SharedFlow<Unit>,
    onAction: (ZalbeTecActions) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize().background(DSTheme.colors.surfaceBase),
        contentAlignment = Alignment.TopStart,
    ) {
        // Order matters: a state that is loading and also has a payload still shows the shimmer,
        // and an error wins over a payload. A state that is not loading, not in error and has no
        // payload falls through to the same generic error as a real failure.
        when {
            screenState.viewState.isLoading -> ZalbeTecShimmerLoader()
            screenState.viewState.isError -> ErrorState(UiState.Error.Generic(null), onAction)
            screenState.viewState.payload != null -> ContentState(screenState, newCommentaryEvent, onAction)
            else -> ErrorState(UiState.Error.Generic(null), onAction)
        }
    }
}

/**
 * Holds all local UI state for the loaded screen (dropdown visibility, haze, both list positions
 * and the pager) and wires it to the header, tabs and overlays.
 */
@Composable
private fun ContentState(
    state: ZalbeTecScreenState,
    newCommentaryEvent: SharedFlow<Unit>,
    onAction: (ZalbeTecActions) -> Unit,
) {
    // The caller only reaches this with a non-null payload, so this return just narrows the type.
    val content = state.viewState.payload ?: return

    // Get current session state from mapped domain entity
    val currentSessionState = content.currentSessionState
    // One HazeState is handed to both the header and the dropdown overlay, so they share the same
    // haze source.
    val hazeState = remember { HazeState() }
    // Dropdown visibility lives only here, not in the screen state; it is closed both on dismiss
    // and after a session is picked.
    val isDropdownVisible = remember { mutableStateOf(false) }

    // Separate scroll states for Live and Commentary (each needs its own scroll position)
    val liveScrollState = rememberLazyListState()
    val commentaryScrollState = rememberLazyListState()
    // derivedStateOf makes readers react only when the boolean flips, not on every index change;
    // it stays true while the first item is partly scrolled off.
    val isCommentaryAtTop by remember { derivedStateOf { commentaryScrollState.firstVisibleItemIndex == 0 } }

    // Track tab selection progress - initial value set to selectedTab.ordinal
    // Updates with the swipe offset when swiping
    val tabSelectionProgress =
        remember { mutableFloatStateOf(state.selectedTab.ordinal.toFloat()) }

    // Page index and tab ordinal are the same value. The page count comes from
    // ZalbeTecTab.entries, so ZalbeTecTab.entries[currentPage] below always stays in range.
    val pagerState =
        rememberPagerState(
            initialPage = state.selectedTab.ordinal,
            pageCount = { ZalbeTecTab.entries.size },
        )

    // React to programmatic tab changes
    LaunchedEffect(state.selectedTab) {
        // The guard skips the animation when the pager is already on that page, for example right
        // after a swipe that produced this selection.
        if (pagerState.currentPage != state.selectedTab.ordinal) {
            pagerState.animateScrollToPage(state.selectedTab.ordinal)
        }
    }

    // React to user swipe results - update tab to match current page only after swipe completes
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // While a drag or animation is in progress, currentPage can pass through other pages, so
        // only the page the pager settles on is reported as a selection.
        if (!pagerState.isScrollInProgress) {
            val currentTab = ZalbeTecTab.entries[pagerState.currentPage]
            if (currentTab != state.selectedTab) {
                onAction(ZalbeTecActions.SelectTab(currentTab))
            }
        }
    }

    // Update tab selection progress during swipe animation
    LaunchedEffect(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
        // currentPageOffsetFraction lies between -0.5 and 0.5, so the sum moves continuously
        // across tabs. Swiping from page 0 to page 1 gives 0.4 at 40%, and at 70% currentPage is
        // already 1 with offset -0.3, which still gives 0.7.
        tabSelectionProgress.floatValue = pagerState.currentPage + pagerState.currentPageOffsetFraction
    }

    // Track scroll state for header collapse (independent for Live and Commentary)
    val headerCollapseState = rememberHeaderCollapseState(
        selectedTab = state.selectedTab,
        commentaryListState = commentaryScrollState,
        liveTimingListState = liveScrollState,
    )

    // Children of this Box are drawn in order, so the gated buttons sit above the main content and
    // the dropdown overlay sits above everything.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Main content column
        ProvideEvratoEnvironment {
            // Scroll the commentary back to the top when new commentary arrives while it is at its
            // top; scrolled away, NewCommentaryUpdate counts the new items instead
            LaunchedEffect(newCommentaryEvent) {
                // The collector lives as long as this effect and restarts only if a different flow
                // instance is passed. isCommentaryAtTop is read at each emission, so it reflects
                // the scroll position at that moment rather than at launch.
                newCommentaryEvent.collect {
                    if (isCommentaryAtTop) commentaryScrollState.animateScrollToItem(0)
                }
            }

            // tabSelectionProgress.floatValue is read here, so ContentState recomposes on every
            // progress change during a swipe.
            MainContent(
                state = state,
                content = content,
                currentSessionState = currentSessionState,
                hazeState = hazeState,
                isDropdownVisible = isDropdownVisible.value,
                isHeaderExpanded = !headerCollapseState.isCollapsed,
                liveScrollState = liveScrollState,
                commentaryScrollState = commentaryScrollState,
                connection = headerCollapseState.nestedScrollConnection,
                tabSelectionProgress = tabSelectionProgress.floatValue,
                pagerState = pagerState,
                onDropdownVisibilityChange = { isDropdownVisible.value = it },
                onAction = onAction,
            )

            // Receives the same at-top condition that decides auto-scrolling above, so both react
            // to the same position.
            NewCommentaryUpdate(newCommentaryEvent, state.selectedTab, commentaryScrollState, autoScroll = isCommentaryAtTop)

            // this@Box is passed explicitly because the ProvideEvratoEnvironment lambda is not a
            // BoxScope, and align(BottomCenter) needs one.
            GatedContentButtons(
                boxScope = this@Box,
                hasAccess = state.isLoggedIn,
                onAction = onAction,
            )

            DropdownOverlayContent(
                isDropdownVisible = isDropdownVisible.value,
                content = content,
                currentSessionState = currentSessionState,
                hazeState = hazeState,
                onDismiss = { isDropdownVisible.value = false },
                onSessionSelected = { sessionId ->
                    isDropdownVisible.value = false
                    onAction(ZalbeTecActions.SelectSession(sessionId))
                },
            )
        }
    }
}

/**
 * Draws nothing while hidden. The overlay opens expanded only when the current session is LIVE; a
 * null session state compares unequal and gives false.
 */
@Composable
private fun DropdownOverlayContent(
    isDropdownVisible: Boolean,
    content: ZalbeTecContent,
    currentSessionState: ZalbeTecSessionState?,
    hazeState: HazeState,
    onDismiss: () -> Unit,
    onSessionSelected: (String) -> Unit,
) {
    if (!isDropdownVisible) return

    SessionDropdownOverlay(
        sessionStates = content.sessionStates,
        selectedSessionId = content.selectedSessionId,
        expanded =
            currentSessionState?.state ==
                SessionStateType.LIVE,
        onDismiss = onDismiss,
        onSelect = onSessionSelected,
        hazeState = hazeState,
        modifier =
            run {
                // The two padding calls add up at the top: below the status bar, the top inset is
                // contentSpacingLarger plus contentSpacingMedium, while the other sides get only
                // contentSpacingLarger.
                Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(DSTheme.dimensions.contentSpacingLarger)
                    .padding(top = DSTheme.dimensions.contentSpacingMedium)
            },
    )
}

/**
 * The primary error action sends Refresh and the secondary one sends OnBackPressed, the same
 * action as the overlaid back button.
 */
@Composable
private fun ErrorState(
    throwable: UiState.Error.Generic,
    onAction: (ZalbeTecActions) -> Unit,
) {
    val backButtonBackgroundColor = DSTheme.colors.lightGray
    val backButtonIconColor = DSTheme.colors.black

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        AppErrorScreen(
            error = throwable,
            onPrimary = { onAction(ZalbeTecActions.Refresh) },
            onSecondary = { onAction(ZalbeTecActions.OnBackPressed) },
        )

        // Drawn after the error screen, so it sits on top of it in the top-start corner, inset
        // below the status bar.
        BackButton(
            { onAction(ZalbeTecActions.OnBackPressed) },
            backButtonBackgroundColor,
            Modifier
                .statusBarsPadding()
                .padding(DSTheme.dimensions.contentSpacingLarger),
            backButtonIconColor,
        )
    }
}

/**
 * Renders nothing for users with access; otherwise it pins sign-up and sign-in buttons to the
 * bottom centre of the given Box, above the navigation bar.
 */
@Composable
private fun GatedContentButtons(
    boxScope: BoxScope,
    hasAccess: Boolean,
    onAction: (ZalbeTecActions) -> Unit,
) {
    if (hasAccess) return

    StickyBottomButtons(
        true,
        stickyButtonConfig = AccessBlocker,
        onPrimaryClick = { onAction(ZalbeTecActions.OnSignUpClicked) },
        onSecondaryClick = { onAction(ZalbeTecActions.OnSignInClicked) },
        modifier =
            with(boxScope) { Modifier.align(Alignment.BottomCenter) }
                .navigationBarsPadding(),
    )
}

/**
 * Lays out the header, the optional tab row and the scrollable body from top to bottom. The header
 * shows session info only while it is collapsed, because showSessionInfo is the inverse of
 * isHeaderExpanded.
 */
@Composable
private fun MainContent(
    state: ZalbeTecScreenState,
    content: ZalbeTecContent,
    currentSessionState: ZalbeTecSessionState?,
    hazeState: HazeState,
    isDropdownVisible: Boolean,
    isHeaderExpanded: Boolean,
    liveScrollState: LazyListState,
    commentaryScrollState: LazyListState,
    connection: NestedScrollConnection,
    tabSelectionProgress: Float,
    pagerState: PagerState,
    onDropdownVisibilityChange: (Boolean) -> Unit,
    onAction: (ZalbeTecActions) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Always show header (Loading handled by root state)
        ZalbeTecHeader(
            grandPrixName = content.grandPrixName,
            sessionStates = content.sessionStates,
            selectedSessionId = content.selectedSessionId,
            currentState = currentSessionState,
            currentSession = content.selectedSession,
            countdownValue = content.countdown,
            timerValue = content.liveTimeRemaining,
            sessionDropdownExpanded = isDropdownVisible,
            showSessionInfo = !isHeaderExpanded,
            isHeaderExpanded = isHeaderExpanded,
            hazeState = hazeState,
            onDropdownExpandedChange = onDropdownVisibilityChange,
            onBackPressed = { onAction(ZalbeTecActions.OnBackPressed) },
        )

        // Tab row (only show when user has access to Live/Commentary tabs)
        if (state.isLoggedIn && state.isLiveDataEnabled) {
            // Uses the same condition that chooses the pager in ScrollableContent, so the tab row
            // appears only when there is a pager to switch. Its spacing receives the fractional
            // progress, not the settled ordinal.
            ZalbeTecTabRow(
                selectedTab = state.selectedTab,
                onTabSelected = { onAction(ZalbeTecActions.SelectTab(it)) },
                spacing = tabSelectionProgress,
                modifier =
                    Modifier.padding(
                        horizontal = DSTheme.dimensions.contentSpacingLarger,
                        vertical = DSTheme.dimensions.contentSpacingMedium,
                    ),
            )
        }

        // Scrollable content (Pager for Live/Commentary tabs)
        ScrollableContent(
            state = state,
            content = content,
            liveScrollState = liveScrollState,
            commentaryScrollState = commentaryScrollState,
            connection = connection,
            pagerState = pagerState,
            onAction = onAction,
        )
    }
}

/**
 * Chooses the body from two flags: logged in with live data gives the two-page pager, logged in
 * without live data gives commentary alone, and not logged in gives an empty locked list
 * regardless of the live-data flag.
 */
@Composable
private fun ScrollableContent(
    state: ZalbeTecScreenState,
    content: ZalbeTecContent,
    liveScrollState: LazyListState,
    commentaryScrollState: LazyListState,
    connection: NestedScrollConnection,
    pagerState: PagerState,
    onAction: (ZalbeTecActions) -> Unit,
) {
    // Shared by every list below; the pager itself fills the size while each page gets this
    // modifier.
    val scrollableModifier =
        Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = MinScrollableHeight)
            .navigationBarsPadding()

    if (state.isLoggedIn) {
        if (state.isLiveDataEnabled) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                ScrollableContentPage(
                    page = page,
                    content = content,
                    liveScrollState = liveScrollState,
                    connection = connection,
                    scrollableModifier = scrollableModifier,
                    commentaryScrollState = commentaryScrollState,
                    onAction = onAction,
                )
            }
        } else {
            // Without live data there is no pager, so commentary is drawn directly, with the same
            // featured-article rule as the commentary page.
            val articleItem =
                content.selectedSession
                    ?.commentaryActivityItems
                    ?.firstOrNull() as? FeedItem.InlineArticle
            ProvideRichTextEnvironment {
                CommentaryTabWrapper(
                    content,
                    articleItem,
                    commentaryScrollState,
                    connection,
                    onAction,
                    scrollableModifier,
                )
            }
        }
    } else {
        // Not logged in: an empty list still bound to the commentary list state and to the
        // header's nested scroll connection, with the sticky access buttons drawn over it.
        val lockedModifier =
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = MinScrollableHeight)
                .nestedScroll(connection)

        LazyColumn(
            modifier = lockedModifier,
            state = commentaryScrollState,
        ) {
        }
    }
}

/**
 * One pager page: a page index is a [ZalbeTecTab] ordinal. Any other page renders nothing.
 */
@Composable
private fun ScrollableContentPage(
    page: Int,
    content: ZalbeTecContent,
    liveScrollState: LazyListState,
    connection: NestedScrollConnection,
    scrollableModifier: Modifier,
    commentaryScrollState: LazyListState,
    onAction: (ZalbeTecActions) -> Unit,
) {
    // Maps the page index back to a tab by ordinal, matching the pager's page count of
    // ZalbeTecTab.entries.size.
    when (page) {
        ZalbeTecTab.COMMENTARY.ordinal -> {
            // Only the first commentary item is featured, and only when it is an inline article.
            val articleItem =
                content.selectedSession
                    ?.commentaryActivityItems
                    ?.firstOrNull() as? FeedItem.InlineArticle
            ProvideRichTextEnvironment {
                CommentaryTabWrapper(content, articleItem, commentaryScrollState, connection, onAction, scrollableModifier)
            }
        }
        // With no selected session this shows an empty driver list, no laps and the UPCOMING
        // state; the session type comes from currentSessionState.
        ZalbeTecTab.LIVE_TIMING.ordinal -> {
            val selectedSession = content.selectedSession
            // For example, a null selectedSession yields an empty driver list, null laps, UPCOMING
            // and the type from currentSessionState, or UNKNOWN if that is null too.
            LiveTimingTab(
                selectedSession?.drivers ?: persistentListOf(),
                selectedSession?.laps,
                selectedSession?.state ?: SessionStateType.UPCOMING,
                content.currentSessionState?.sessionType ?: SessionType.UNKNOWN,
                liveScrollState,
                connection,
                scrollableModifier,
            )
        }
        else -> Unit
    }
}

/**
 * The commentary tab drawn from the content: retry and link taps go back as actions.
 */
@Composable
private fun CommentaryTabWrapper(
    content: ZalbeTecContent,
    article: FeedItem.InlineArticle?,
    listState: LazyListState,
    connection: NestedScrollConnection,
    onAction: (ZalbeTecActions) -> Unit,
    modifier: Modifier,
) {
    // Items, connection state and availability come straight from the content, while the featured
    // article is chosen by the caller.
    CommentaryTab(
        items = content.commentaryItems,
        connectionState = content.commentaryConnectionState,
        isAvailable = content.isCommentaryExpected,
        article = article,
        listState = listState,
        nestedScrollConnection = connection,
        onRetryClick = { onAction(ZalbeTecActions.RetryCommentary) },
        onLinkClick = { onAction(ZalbeTecActions.OnLinkClick(it)) },
        modifier = modifier,
    )
}
