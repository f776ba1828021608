/*
 * Draws a scrollable dynamic page with a header that reacts to scrolling. The list state feeds
 * rememberCollapseState, and its single value sets the header opacity, status bar icon tint, back
 * button text color, scrim alpha and the active flag passed to the page. Page content is drawn
 * only when the view state is Success and carries a payload. SuccessContent stacks the page, a
 * back button row and a status bar scrim, and sends back presses to onAction.
 */
package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.utils.interpolateColor
import com.alviren.mclaren.presentation.shared.utils.rememberCollapseState
import com.alviren.mclaren.toolkit.button.BackButton
import com.alviren.mclaren.toolkit.overscroll.NoOverscrollConfiguration
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarScrim
import com.alviren.mclaren.toolkit.ui_state.UiState

@Composable
fun EdgeToEdgeDynamicPageScreen(
    state: DynamicPageState,
    modifier: Modifier = Modifier,
    onAction: (DynamicPageActions) -> Unit = {},
) {
    val listState = rememberLazyListState()
    // Passed with the list state to rememberCollapseState; every scroll effect below reads the
    // same collapseState.value.
    val maxOffset = 500f
    val collapseState = rememberCollapseState(listState, maxOffset)

    // Header background fades in as the page is scrolled
    val contentColor = DSTheme.colors.white.copy(alpha = collapseState.value)
    // Icons turn dark once the value passes 0.5, when the white header behind them is more than
    // half opaque.
    StatusBarIcons(darkIcons = collapseState.value > 0.5f)

    NoOverscrollConfiguration {
        val data = state.viewState.payload
        // A Success state with a null payload draws nothing, as does any other state.
        if (state.viewState.value == UiState.Success && data != null) {
            SuccessContent(
                content = data,
                onItemClick = onAction,
                listState = listState,
                backgroundColor = contentColor,
                fraction = collapseState.value,
                isActive = collapseState.value > 0.9f,
                modifier = modifier,
                isEnabled = true,
                carouselState = state.focusedCarouselState,
            )
        }
    }
}

@Composable
fun SuccessContent(
    content: DynamicPageContent,
    onItemClick: (DynamicPageActions) -> Unit,
    listState: LazyListState,
    backgroundColor: Color,
    fraction: Float,
    isActive: Boolean,
    modifier: Modifier,
    isEnabled: Boolean,
    carouselState: FocusedCarouselState,
) {
    // Later children draw on top, so the header row and scrim cover the scrolling list. The
    // caller's modifier goes to the page content, not to this Box.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        DynamicPageContent(
            content,
            0,
            onItemClick,
            listState,
            isActive,
            modifier,
            isEnabled,
            carouselState,
        )
        // The background fills behind the status bar, while statusBarsPadding pushes the button
        // below it.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .statusBarsPadding()
                    .padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Remembered so the same HazeState survives recomposition; the back button registers
            // as its source.
            val hazeState = remember { HazeState(true) }
            val backColor = DSTheme.colors.black.copy(alpha = 0.2F)
            // Text color follows the scroll fraction, so the label stays readable as the header
            // turns white.
            val textColor = interpolateColor(Color.White, Color.Black, fraction)
            BackButton(
                onBackPressed = {
                    onItemClick(DynamicPageActions.OnBackPressed)
                },
                containerColor = backColor,
                modifier = Modifier.fillMaxWidth().hazeSource(hazeState),
                contentColor = textColor,
            )
        }

        // Scrim over the status bar fades out as the header becomes opaque
        StatusBarScrim(color = Color.Black.copy(alpha = (1f - fraction) * 0.3f))
    }
}
