/*
 * Supplies the lookup table that ContentNodeDtoSerializer uses after reading a node's nodeType.
 * Each type tag resolves to the serializer for its concrete node class, and a tag missing from the
 * map makes that serializer return null for the node.
 */
package com.alviren.mclaren.data.common.serializer

import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import kotlinx.serialization.KSerializer

/** Maps each [NodeTypeDto] to the serializer of its [ContentNodeDto] subtype. */
object ContentNodeRegistry {
    /**
     * Adding a new node subtype needs an entry here, or its nodes decode to null. The
     * out-projected value type lets serializers for different subclasses share one map, and mapOf
     * keeps only the last pair if a key were repeated.
     */
    val serializers: Map<NodeTypeDto, KSerializer<out ContentNodeDto>> = mapOf(
        NodeTypeDto.Document to ContentNodeDto.Document.serializer(),
        NodeTypeDto.Paragraph to ContentNodeDto.Paragraph.serializer(),
        NodeTypeDto.Text to ContentNodeDto.Text.serializer(),
        NodeTypeDto.Hyperlink to ContentNodeDto.Hyperlink.serializer(),
        NodeTypeDto.EntryHyperlink to ContentNodeDto.EntryHyperlink.serializer(),
        NodeTypeDto.Table to ContentNodeDto.Table.serializer(),
        NodeTypeDto.TableRow to ContentNodeDto.TableRow.serializer(),
        NodeTypeDto.TableCell to ContentNodeDto.TableCell.serializer(),
        NodeTypeDto.TableCellHeader to ContentNodeDto.TableCellHeader.serializer(),
        NodeTypeDto.UnorderedList to ContentNodeDto.UnorderedList.serializer(),
        NodeTypeDto.OrderedList to ContentNodeDto.OrderedList.serializer(),
        NodeTypeDto.ListItem to ContentNodeDto.ListItem.serializer(),
        NodeTypeDto.Heading1 to ContentNodeDto.Heading1.serializer(),
        NodeTypeDto.Heading2 to ContentNodeDto.Heading2.serializer(),
        NodeTypeDto.Heading3 to ContentNodeDto.Heading3.serializer(),
        NodeTypeDto.Heading4 to ContentNodeDto.Heading4.serializer(),
        NodeTypeDto.Heading5 to ContentNodeDto.Heading5.serializer(),
        NodeTypeDto.Heading6 to ContentNodeDto.Heading6.serializer(),
        NodeTypeDto.HorizontalRule to ContentNodeDto.HorizontalRule.serializer(),
    )
}
