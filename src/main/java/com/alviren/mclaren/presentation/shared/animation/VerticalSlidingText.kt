/*
 * Animates a change of the whole string as one block: old and new text slide vertically in
 * opposite directions while fading. The direction comes from the caller's forward flag or, if
 * there is none, from comparing the two strings; each text is drawn through
 * VerticalSlidingTextItem.
 */
package com.alviren.mclaren.presentation.shared.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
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
    // A transition runs only when targetValue differs from the text shown; the spec is built on
    // each change, so it reads the current forward.
    AnimatedContent(
        targetState = targetValue,
        modifier = modifier,
        transitionSpec = { VerticalSlidingTransition(forward = forward) },
        label = "VerticalSlidingText"
    ) { text ->
        VerticalSlidingTextItem(color, overflow, maxLines, style).invoke(this, text)
    }
}

/**
 * The new text slides in from below and the old one out above when moving forward, the other way
 * when moving back; with no direction given, a later value counts as forward.
 */
private fun AnimatedContentTransitionScope<String>.VerticalSlidingTransition(forward: Boolean?): ContentTransform {
    // Strings compare character by character, not as numbers: with no flag, "9" to "10" counts as
    // backward, since '1' sorts before '9'.
    val direction = if (forward ?: (targetState > initialState)) 1 else -1
    return (slideInVertically { it * direction } + fadeIn()) togetherWith
        (slideOutVertically { -it * direction } + fadeOut())
}
