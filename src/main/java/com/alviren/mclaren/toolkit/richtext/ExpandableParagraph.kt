/*
 * Renders a paragraph of content nodes that switches between a line-limited view under a fade and
 * the full text, with a toggle button below either view. The expansion state is hoisted: the
 * caller passes `expanded` and must update it from onExpandedChange, since nothing here stores it.
 * Each button slot receives a click lambda that asks for the opposite state. The two default
 * buttons differ only in their string resource.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.text.ActionButton
import kotlinx.collections.immutable.ImmutableList

/**
 * The button slots are rendered below the text, and config and onLinkClick are passed unchanged to
 * RenderStyledText in both branches, so links stay clickable while collapsed.
 */
@Composable
fun ExpandableParagraph(
    nodes: ImmutableList<ContentNode>,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
    collapsedButton: @Composable (onClick: () -> Unit) -> Unit = { onClick -> DefaultCollapsedParagraphButton(onClick) },
    config: ParagraphRenderConfig = ParagraphRenderConfig.default(),
    maxLines: Int = 4,
    expandedButton: @Composable (onClick: () -> Unit) -> Unit = { onClick -> DefaultExpandedParagraphButton(onClick) },
) {
    // animateContentSize animates the height change when `expanded` flips between the truncated
    // and full branches.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top, // Alineación vertical del texto dentro del contenedor
        horizontalAlignment = Alignment.Start, // Alinea el texto a la izquierda
    ) {
        if (expanded) {
            // Texto completo (sin límite de líneas)
            RenderStyledText(
                nodes = nodes,
                modifier = Modifier.fillMaxWidth(),
                config = config,
                onLinkClick = onLinkClick
            )
            // The expanded branch always asks to collapse, so the slot only decides how the button
            // looks.
            expandedButton {
                onExpandedChange(false)
            }
        } else {
            // Stacking in a Box lets the overlay use matchParentSize, so the gradient takes the
            // text's size without changing it. It runs from transparent at the top to the surface
            // colour at the bottom. The overlay and button appear even when the text fits within
            // maxLines.
            Box(contentAlignment = Alignment.TopStart) {
                // Texto limitado
                RenderStyledText(
                    nodes = nodes,
                    modifier = Modifier.fillMaxWidth(),
                    config = config,
                    maxLines = maxLines,
                    onLinkClick = onLinkClick
                )
                // Overlay con gradiente para difuminar
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    DSTheme.colors.surfaceBase // Color de fondo
                                )
                            )
                        )
                )
            }

            // The collapsed branch always asks to expand.
            collapsedButton {
                onExpandedChange(true)
            }
        }
    }
}

/**
 * The full-width Box centers the button horizontally in the paragraph's column.
 */
@Composable
fun DefaultCollapsedParagraphButton(
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        ActionButton(
            text = stringResource(id = R.string.paragraph_button_show_more),
            onClick = onClick
        )
    }
}

/**
 * This matches the collapsed default but uses the show-less string.
 */
@Composable
fun DefaultExpandedParagraphButton(
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        ActionButton(
            text = stringResource(id = R.string.paragraph_button_show_less),
            onClick = onClick
        )
    }
}
