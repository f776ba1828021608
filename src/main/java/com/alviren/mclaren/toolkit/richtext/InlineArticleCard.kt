/*
 * Renders an inline article's child content nodes in one of two ways. When expandable, it hands
 * them to an expandable rich text block whose open state comes from a provider keyed by the item
 * id. Otherwise it stacks each node in a column. Both paths apply the theme's larger horizontal
 * content spacing.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * The expandable parameter defaults to the item's own flag, so a caller can force either layout
 * regardless of the item data.
 */
@Composable
fun InlineArticleCard(
    item: FeedItem.InlineArticle,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
    expandable: Boolean = item.expandable,
) {
    if (expandable) {
        // Expanded state is kept per item id by the surrounding rich text environment
        val expandedState = LocalRichTextExpandedProvider.current(item.id)
        // The change callback is remembered with the state object as its key. The same lambda is
        // then reused across recompositions until the provider returns a different state.
        ExpandableRichText(
            nodes = item.children,
            expanded = expandedState.value,
            onExpandedChange = remember(expandedState) { { expanded: Boolean -> expandedState.value = expanded } },
            onLinkClick = onLinkClick,
            modifier = modifier.padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = 0.dp,
            ),
        )
    } else {
        // Here the caller's modifier wraps the whole column and padding goes on each child. The
        // expandable branch instead appends padding to the caller's modifier.
        Column(modifier = modifier) {
            item.children.forEach { child ->
                RenderContentNode(
                    node = child,
                    modifier = Modifier.padding(
                        horizontal = DSTheme.dimensions.contentSpacingLarger,
                        vertical = 0.dp,
                    ),
                    onLinkClick = onLinkClick,
                )
            }
        }
    }
}
