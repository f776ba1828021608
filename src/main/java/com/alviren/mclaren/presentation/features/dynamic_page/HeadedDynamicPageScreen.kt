/*
 * Lays out a dynamic page as a transparent top bar, holding a back button and an optional
 * collapsing title header, above the page's feed. HeadedDynamicPageScreen remembers one
 * LazyListState and passes it to both the top bar and the feed. It also passes every user action
 * up through onAction. HeadedDynamicContent chooses what to draw from the load state, and
 * Container unwraps the payload for DynamicPageContent. Header shows the title and a RoundGrid of
 * season progress parsed from the rounds string.
 */
package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.model.DynamicFeedContext
import com.alviren.mclaren.presentation.shared.background.DiagonalStripesBackground
import com.alviren.mclaren.toolkit.button.BackButton
import com.alviren.mclaren.toolkit.collapsingheader.CollapsingHeader
import com.alviren.mclaren.toolkit.overscroll.NoOverscrollConfiguration
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarScrim

@Composable
fun HeadedDynamicPageScreen(
    context: DynamicFeedContext?,
    state: DynamicPageState,
    onAction: (DynamicPageActions) -> Unit,
    modifier: Modifier = Modifier
) {
    StatusBarIcons(darkIcons = false)

    // remember keeps this one instance across recompositions. The same object reaches
    // CollapsingHeader in the top bar and the feed, so the header reads the feed's scroll
    // position.
    val listState = remember { LazyListState() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DSTheme.colors.white)
    ) {
        // The stripes are drawn before the Scaffold inside the Box, so they sit underneath it and
        // show through its transparent container. This check uses the context parameter, while the
        // top bar uses the payload's own dynamicFeedContext.
        if(context == DynamicFeedContext.HEADER_COMPONENT){
            DiagonalStripesBackground(0.5f, height = 212.dp)
        }

        // The caller's modifier is applied to the feed content, not to the Scaffold, which always
        // fills the Box.
        Scaffold(
            topBar = { DynamicScreenTopBar(content = state.viewState.payload, state = listState, onAction) },
            containerColor = Color.Transparent,
            modifier = Modifier.fillMaxSize()
        ) { contentPadding ->
            HeadedDynamicContent(
                state = state,
                onAction =  onAction ,
                values = contentPadding,
                listState = listState,
                modifier = modifier
            )
        }

        // Scrim behind the status bar
        StatusBarScrim()
    }
}

@Composable
private fun DynamicScreenTopBar(
    content: DynamicPageContent?,
    state: LazyListState,
    onAction: (DynamicPageActions) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .background(Color.Transparent)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        BackButton(
            onBackPressed = { onAction(DynamicPageActions.OnBackPressed) },
            containerColor = DSTheme.colors.lightGray,
            modifier = Modifier.fillMaxWidth()
        )
        // A null content makes this comparison false, so the top bar then shows only the back
        // button.
        if(content?.dynamicFeedContext == DynamicFeedContext.HEADER_COMPONENT) {
            if (content != null) {
                CollapsingHeader(
                    scrollState = state,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // orEmpty turns missing values into empty strings; an empty rounds string
                    // makes RoundGrid draw nothing.
                    Header(title = content.title.orEmpty(), rounds = content.rounds.orEmpty())
                }
            }
        }
    }
}

@Composable
private fun HeadedDynamicContent(
    state: DynamicPageState,
    onAction: (DynamicPageActions) -> Unit,
    values: PaddingValues,
    listState: LazyListState,
    modifier: Modifier,
) {
    NoOverscrollConfiguration {
        when (state.loadState) {
            DynamicPageLoadState.Loading -> {
            }

            // Idle draws the same feed as Loaded, so a payload already held stays on screen.
            DynamicPageLoadState.Loaded, DynamicPageLoadState.Idle -> {
                Container(
                    state = state,
                    onAction = onAction,
                    listState = listState,
                    modifier = modifier
                        .padding(values)
                        .fillMaxWidth()
                        .background(Color.Transparent)
                )
            }

            DynamicPageLoadState.Error -> {
            }
        }
    }
}

// ---------------------------
// Header section
// ---------------------------
@Composable
private fun Header(
    title: String,
    rounds: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        DSText(
            text = title,
            textStyle = DSTheme.typography.display3Bold,
            color = DSTheme.colors.charcoal
        )


        RoundGrid(rounds = rounds) {
        }
    }
}

/**
 * The page's feed, once its content is there.
 */
@Composable
private fun Container(
    state: DynamicPageState,
    onAction: (DynamicPageActions) -> Unit,
    listState: LazyListState,
    modifier: Modifier,
) {
    // With no payload yet, nothing is drawn, even when the state is Loaded or Idle.
    val content = state.viewState.payload ?: return
    DynamicPageContent(
        content,
        state.standingsTabIndex,
        onAction,
        listState,
        state.isEngagementEnabled,
        modifier,
        state.isImageViewerEnabled,
        state.focusedCarouselState,
    )
}

@Composable
private fun DSText(text: String, textStyle: TextStyle, color: Color) {
    Text(text = text, style = textStyle, color = color)
}

/**
 * One cell per round of the season ([rounds] is "current/total"): the rounds up to the current
 * one filled, the others light. Shows nothing when [rounds] doesn't hold both numbers.
 */
@Composable
private fun RoundGrid(rounds: String, onClick: () -> Unit) {
    // For example, "12/24" gives [12, 24], so current is 12 and total is 24. That draws 24 cells,
    // and indices 0 to 11 are filled. An input such as "12/x" keeps only one number, so the next
    // check returns.
    val numbers = rounds.split("/").mapNotNull { it.trim().toIntOrNull() }
    if (numbers.size != 2) return
    val (current, total) = numbers
    FlowRow(
        modifier = Modifier.padding(top = 8.dp).clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // repeat runs no times for a total of zero or less, so no cells appear.
        repeat(total) { index ->
            Box(
                Modifier
                    .size(10.dp)
                    .background(if (index < current) DSTheme.colors.papaya else DSTheme.colors.lightGray)
            )
        }
    }
}
