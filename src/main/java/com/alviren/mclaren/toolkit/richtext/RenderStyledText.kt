/*
 * Renders a list of content nodes as one styled text block. The nodes become an annotated string
 * using the configured hyperlink color, link icons are supplied as inline content, and the result
 * is drawn in the theme's body typography.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun RenderStyledText(
    nodes: ImmutableList<ContentNode>,
    modifier: Modifier = Modifier,
    config: ParagraphRenderConfig = ParagraphRenderConfig.default(),
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: (Link) -> Unit
) {
    // The click callback goes into the builder together with the nodes, so link handling is set up
    // while the string is built.
    val annotated = buildAnnotatedStringFromNodes(nodes, config.hyperlinkColor, onLinkClick)
    val inlineContent = linkIconInlineContent()

    StyledText(
        modifier = modifier,
        annotatedString = annotated,
        inlineContent = inlineContent,
        color = config.secondaryColor ?: DSTheme.colors.dark,
        style = DSTheme.typography.body,
        maxLines = maxLines,
    )
}
