/*
 * Shows a schedule icon button in the top bar, animating it in and out by expanding or shrinking
 * vertically with a fade, and keeping it hidden while content is live.
 */
package com.alviren.mclaren.toolkit.scaffold.app_bars.top

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.icon.IconButtonColorDefaults
import com.alviren.mclaren.toolkit.button.icon.PrimaryIconButton
import com.alviren.mclaren.toolkit.image.asIconResource

@Composable
internal fun AppTopBar(
    showScheduleButton: Boolean,
    isLive: Boolean,
    modifier: Modifier = Modifier,
    onScheduleClick: () -> Unit,
) {
    // Visible only when showScheduleButton is true and isLive is false; the button only appears
    // while isLive is false, so it waits 200 ms and then expands over 500 ms, while going live
    // hides it after 200 ms and turning showScheduleButton off hides it at once.
    AnimatedVisibility(
        visible = showScheduleButton && isLive.not(),
        enter = expandVertically(
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = if (!isLive) 200 else 0
            )
        ) + fadeIn(),
        exit = shrinkVertically(
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = if (isLive) 200 else 0
            )
        ) + fadeOut()
    ) {
        ScheduleTopBarButton(
            modifier = modifier,
            onClick = onScheduleClick,
        )
    }
}

@Composable
internal fun ScheduleTopBarButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Icon, content colour and button colours are fixed here; only modifier and onClick vary per
    // call.
    PrimaryIconButton(
        onClick = onClick,
        modifier = modifier,
        icon = R.drawable.ic_schedule.asIconResource,
        contentColor = DSTheme.colors.onPrimary,
        colors = IconButtonColorDefaults.livePrimaryButtonColors()
    )
}
