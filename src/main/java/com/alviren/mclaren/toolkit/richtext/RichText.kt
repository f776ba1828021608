/*
 * Renders a list of content nodes as rich text with clickable links.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Document
import com.alviren.mclaren.domain.common.model.content.Link
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders [nodes] one below the other, as the children of one document.
 */
@Composable
fun RichText(
    nodes: ImmutableList<ContentNode>,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wrapping the nodes in a Document gives RenderContentNode a single root, so the list goes
    // through the same path as any document node.
    RenderContentNode(node = Document(nodes), modifier = modifier, onLinkClick = onLinkClick)
}
