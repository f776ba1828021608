/*
 * Block-level units of rich text: plain paragraphs, quotes, and bullet or numbered list items that
 * carry an indent depth, each holding styled text.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.ui.text.AnnotatedString

sealed class RichBlock {
    data class Paragraph(val text: AnnotatedString) : RichBlock()
    data class BulletItem(val indent: Int, val text: AnnotatedString) : RichBlock()
    /**
     * index is the item's display number, counted by the producer.
     */
    data class OrderedItem(val index: Int, val indent: Int, val text: AnnotatedString) : RichBlock()
    data class BlockQuote(val text: AnnotatedString) : RichBlock()
}
