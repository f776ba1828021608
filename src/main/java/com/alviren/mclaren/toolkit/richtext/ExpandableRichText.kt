/*
 * Shows rich text either in full or capped to a height that depends on the window width class,
 * with a fading overlay and a caller-supplied toggle button below it. The caller owns `expanded`
 * and changes it through `onExpandedChange`, which each button gets as a fixed-value lambda. The
 * outer column animates its size, so switching states grows or shrinks smoothly.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowWidthSizeClass
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.window.LocalWindowWidthSizeClass
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ExpandableRichText(
    nodes: ImmutableList<ContentNode>,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
    collapsedParagraphButton: @Composable (onClick: () -> Unit) -> Unit = {
        DefaultCollapsedParagraphButton(onClick = it)
    },
    expandedParagraphButton: @Composable (onClick: () -> Unit) -> Unit = {
        DefaultExpandedParagraphButton(onClick = it)
    },
) {
    val windowWidthSizeClass = LocalWindowWidthSizeClass.current

    // Maximum height of the content while collapsed
    val heightDp = when (windowWidthSizeClass) {
        // MEDIUM and EXPANDED widths get 640.dp. COMPACT, or any other class, falls to the else
        // branch and gets 480.dp.
        WindowWidthSizeClass.MEDIUM, WindowWidthSizeClass.EXPANDED -> 640.dp
        else -> 480.dp
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.animateContentSize(),
    ) {
        // Expanded shows the nodes with no height limit and a button that asks to collapse.
        if (expanded) {
            RichText(
                nodes = nodes,
                onLinkClick = onLinkClick,
            )

            // `remember` keyed on `onExpandedChange` keeps the same lambda instance across
            // recompositions until the callback itself changes.
            expandedParagraphButton(remember(onExpandedChange) { { onExpandedChange(false) } })
        } else {
            // `heightIn(max)` only caps the height, so content shorter than `heightDp` keeps its
            // natural height.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.heightIn(max = heightDp),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    RichText(
                        nodes = nodes,
                        onLinkClick = onLinkClick,
                    )
                }

                // This is placed after the text column so it draws on top. `matchParentSize` sizes
                // it to the box without making the box larger.
                CollapsedOverlay()
            }

            collapsedParagraphButton(remember(onExpandedChange) { { onExpandedChange(true) } })
        }
    }
}

@Composable
fun BoxScope.CollapsedOverlay() {
    // The gradient runs from transparent at the top to the theme's base surface colour at the
    // bottom, so the cut-off text fades into the background.
    val brush = Brush.verticalGradient(
        listOf(Color.Transparent, DSTheme.colors.surfaceBase)
    )

    Box(
        modifier = Modifier
            .matchParentSize()
            .background(brush)
    )
}
