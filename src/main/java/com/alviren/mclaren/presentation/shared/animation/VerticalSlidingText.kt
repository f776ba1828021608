package com.alviren.mclaren.presentation.shared.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import app.animation2.VerticalSlidingTextItem

@Composable
fun VerticalSlidingText(
    targetValue: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    forward: Boolean? = null,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis
) {
    // The whole string is one state, so any change slides the entire text at once. forward,
    // possibly null, goes unchanged to VerticalSlidingTransition.
    AnimatedContent(
        targetState = targetValue,
        modifier = modifier,
        transitionSpec = { VerticalSlidingTransition(forward = forward) },
        label = "VerticalSlidingText"
    ) { text ->
        VerticalSlidingTextItem(color, overflow, maxLines, style)
    }
}
