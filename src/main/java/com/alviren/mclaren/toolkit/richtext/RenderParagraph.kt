/*
 * Lays out a paragraph as a top-aligned column, keeping its children in order. Consecutive Text
 * and Hyperlink children are gathered into a shared buffer and drawn as one styled-text run. Any
 * other child first flushes that buffer and is then drawn as its own block. A final flush after
 * the loop emits any trailing inline run.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Hyperlink
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.Text
import kotlinx.collections.immutable.toImmutableList

/**
 * For example, children [Text A, Hyperlink L, other node B, Text C] give three rows: A and L as
 * one styled text, then B, then C.
 */
@Composable
fun RenderParagraph(
    paragraph: Paragraph,
    modifier: Modifier = Modifier,
    config: ParagraphRenderConfig = ParagraphRenderConfig.default(),
    onLinkClick: (Link) -> Unit
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {


        // Buffer for accumulating inline text nodes
        val inlineBuffer = mutableListOf<ContentNode>()

        @Composable
        fun flushInlineBuffer() {
            // Skipping an empty buffer avoids emitting an empty text row before back-to-back
            // blocks or for a paragraph with no inline children.
            if (inlineBuffer.isNotEmpty()) {
                // The buffer is handed over as an immutable list because it is cleared right after
                // and reused for the next run.
                RenderStyledText(
                    nodes = inlineBuffer.toImmutableList(),
                    config = config,
                    onLinkClick = onLinkClick
                )
                inlineBuffer.clear()
            }
        }
        // Process each child node
        paragraph.children.forEach { childNode ->
            when (childNode) {
                // Inline nodes: buffer for rendering
                is Text,
                is Hyperlink,
                    -> inlineBuffer.add(childNode)

                    // Block nodes: flush buffer and render separately
                else -> {
                    // Flushing first keeps the buffered text above the block, preserving child
                    // order.
                    flushInlineBuffer()
                    RenderContentNode(
                        node = childNode,
                        paragraphConfig = config,
                        onLinkClick = onLinkClick
                    )
                }
            }
        }
        // Flush any remaining inline content
        flushInlineBuffer()

    }
}
