package com.alviren.mclaren.presentation.shared.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Shared layout wrapper that positions content with sticky bottom buttons.
 *
 * Uses [Box] layout with a bottom padding measured from the buttons so the
 * content can avoid being overlapped by them.
 */
@Composable
fun StickyBottomButtonLayout(
    stickyButtonConfig: StickyButtonConfig,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    applyNavigationBarsPadding: Boolean = true,
    secondaryVisible: Boolean = true,
    content: @Composable (PaddingValues) -> Unit
) {
    // Density converts the measured pixel height to dp. The position callback is remembered per
    // density, so it is rebuilt when density changes.
    val density = LocalDensity.current
    // This starts at 0.dp, so on the first frame the content gets no bottom padding. After the
    // buttons are positioned, content recomposes with their measured height.
    var buttonsHeight by remember { mutableStateOf(0.dp) }

    // This applies to the whole Box, so both content and buttons sit above the navigation bar.
    val layoutModifier = if (applyNavigationBarsPadding) {
        modifier.navigationBarsPadding()
    } else {
        modifier
    }

    // Content is placed first and the buttons second, so the buttons draw on top where they
    // overlap.
    Box(
        modifier = layoutModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Content with padding for buttons
        content(PaddingValues(bottom = buttonsHeight))

        // Sticky buttons at the bottom
        StickyBottomButtons(
            stickyButtonConfig = stickyButtonConfig,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            visible = secondaryVisible,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned(
                    remember(density) {
                        { coordinates: LayoutCoordinates ->
                            // Track the measured height of the buttons in dp
                            buttonsHeight = with(density) { coordinates.size.height.toDp() }
                        }
                    }
                )
        )
    }
}
