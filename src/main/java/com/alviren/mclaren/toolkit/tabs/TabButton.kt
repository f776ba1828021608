/*
 * Draws one tab of a pill-style tab bar as a centred label in a full-size, fully rounded,
 * clickable box that passes taps to onClick. The label colour depends on a fractional pill
 * position from the caller, so it can change while the pill is still sliding, and it fades over
 * 300 ms.
 */
package com.alviren.mclaren.toolkit.tabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import kotlin.math.abs

/**
 * For example, with pillPosition 1.4 the tab at index 1 is 0.4 away and turns onPrimary, while
 * index 2 is 0.6 away and stays onSecondary.
 */
@Composable
fun TabButton(
    text: String,
    index: Int,
    pillPosition: Float,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The label is highlighted while the pill sits closer to this tab than to its neighbours
    val contentColor by animateColorAsState(
        targetValue = if (abs(pillPosition - index) < 0.5f) DSTheme.colors.onPrimary else DSTheme.colors.onSecondary,
        animationSpec = tween(300)
    )

    // The clip comes before clickable, so the press indication stays inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(50))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Long labels wrap to at most two lines.
        Text(
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = DSTheme.typography.filterChip
        )
    }
}
