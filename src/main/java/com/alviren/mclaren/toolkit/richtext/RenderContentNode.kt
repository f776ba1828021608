/*
 * Turns a content tree into Compose UI by dispatching on each node's type. A Document becomes a
 * column, and each of its children is rendered by calling this same function again with the same
 * spacing, list, paragraph and link settings. Each block node is handed to its own renderer, with
 * vertical padding of spacing added after the caller's modifier. Tables pass a lambda back into
 * this dispatcher, so each cell's content is rendered with zero spacing, the cell's own paragraph
 * config and the default ListRenderConfig. The one onLinkClick handler is passed down unchanged,
 * so it receives clicks from links at any depth.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Document
import com.alviren.mclaren.domain.common.model.content.Heading
import com.alviren.mclaren.domain.common.model.content.HorizontalRule
import com.alviren.mclaren.domain.common.model.content.Hyperlink
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.ListItem
import com.alviren.mclaren.domain.common.model.content.OrderedList
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.domain.common.model.content.TableCell
import com.alviren.mclaren.domain.common.model.content.TableRow
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.UnorderedList
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

import kotlinx.collections.immutable.persistentListOf

/**
 * The main dispatcher. Resolves a single [ContentNode] and renders the correct UI.
 *
 * For [Document] nodes, children are stacked vertically.
 * Other block-level nodes receive [spacing] vertical padding.
 *
 * @param node The content node to render.
 * @param modifier Applied to the root composable.
 * @param spacing Vertical padding applied to each block-level node.
 * @param listConfig Configuration for list-related composables.
 * @param paragraphConfig Configuration for paragraph-related composables.
 * @param onLinkClick Invoked when a link inside the rendered content is clicked.
 */
@Composable
fun RenderContentNode(
    node: ContentNode,
    modifier: Modifier = Modifier,
    spacing: Dp = DSTheme.dimensions.contentSpacingMedium,
    listConfig: ListRenderConfig = ListRenderConfig(),
    paragraphConfig: ParagraphRenderConfig = ParagraphRenderConfig.default(),
    onLinkClick: (Link) -> Unit,
) {
    // In every block branch, padding(vertical = spacing) is chained after the caller's modifier,
    // so it sits inside whatever sizing or background the caller applied. Tables also add
    // fillMaxWidth before the padding. The table's content lambda uses spacing 0.dp so that cells
    // are not spread apart by the spacing used between blocks.
    when (node) {
        is Document -> {
            // Only this Column receives the caller's modifier, and the children start from a fresh
            // Modifier. Gaps between blocks therefore come from each child's own padding on both
            // sides: with spacing 8.dp, two neighbouring paragraphs end up 16.dp apart.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The call recurses, so a Document nested inside another Document produces a
                // nested Column with the same settings. Children are drawn top to bottom in list
                // order.
                node.children.forEach { child ->
                    RenderContentNode(
                        node = child,
                        spacing = spacing,
                        listConfig = listConfig,
                        paragraphConfig = paragraphConfig,
                        onLinkClick = onLinkClick
                    )
                }
            }
        }

        is Paragraph -> RenderParagraph(
            paragraph = node,
            modifier = modifier.padding(vertical = spacing),
            config = paragraphConfig,
            onLinkClick = onLinkClick
        )

        is Text -> RenderStyledText(
            nodes = persistentListOf(node),
            modifier = modifier.padding(vertical = spacing),
            config = paragraphConfig,
            onLinkClick = onLinkClick
        )

        is Heading -> RenderHeading(
            heading = node,
            modifier = modifier.padding(vertical = spacing),
            onLinkClick = onLinkClick
        )

        is Table -> RenderTable(
            table = node,
            tableConfig = TableConfigurations.TableStyle.standard(),
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = spacing),
            content = { cellNode, cellConfig ->
                RenderContentNode(
                    node = cellNode,
                    spacing = 0.dp,
                    paragraphConfig = cellConfig,
                    onLinkClick = onLinkClick
                )
            }
        )

        is UnorderedList -> RenderUnorderedList(
            list = node,
            modifier = modifier.padding(vertical = spacing),
            level = 0,
            config = listConfig,
            onLinkClick = onLinkClick
        )

        is OrderedList -> RenderOrderedList(
            list = node,
            modifier = modifier.padding(vertical = spacing),
            level = 0,
            config = listConfig,
            onLinkClick = onLinkClick
        )

        is HorizontalRule -> {
            // The thickness is fixed at 1.dp and the colour is the theme's mediumGray, neither of
            // which can be configured. With spacing 8.dp, the rule takes up 1.dp plus 16.dp of
            // vertical space.
            HorizontalDivider(
                modifier = modifier.padding(vertical = spacing),
                thickness = 1.dp,
                color = DSTheme.colors.mediumGray
            )
        }

        is Hyperlink,
        is TableRow,
        is TableCell,
        is ListItem,
            -> {
            /*
             * These nodes are rendered as part of their parent nodes,
             * so nothing is drawn for them here.
             */
        }
    }
}
