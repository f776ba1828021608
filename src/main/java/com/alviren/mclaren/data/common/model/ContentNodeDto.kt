/*
 * Models a rich-text tree as a sealed hierarchy with one data class per node kind. Each class
 * repeats nodeType and content, so any node can hold children. Decoding goes through the
 * serializer named on the base, so a decoded tree's content lists may hold nulls wherever a child
 * was unreadable, and consumers must expect them at every level. Only Text, Hyperlink and
 * EntryHyperlink carry fields beyond the common pair.
 */
package com.alviren.mclaren.data.common.model

import com.alviren.mclaren.data.common.serializer.ContentNodeDtoSerializer
import kotlinx.serialization.Serializable

/**
 * A rich-text node: its [nodeType] and child nodes, plus the fields of its kind. Decoded through
 * [ContentNodeDtoSerializer], which picks the subtype from `nodeType` and gives null for a node it
 * can't read, so a malformed child drops out of [content] instead of failing its parent.
 */
@Serializable(with = ContentNodeDtoSerializer::class)
sealed class ContentNodeDto {
    /**
     * Both members default to null in every subtype, so a node that omits either one gets null
     * instead of failing on that member; content null and content empty are different states.
     */
    abstract val nodeType: NodeTypeDto?
    abstract val content: List<ContentNodeDto?>?

    @Serializable
    data class Document(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class Paragraph(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    /**
     * Text holds the characters themselves. For example, value "Hi" with marks [bold] means a bold
     * "Hi". marks is null when the API omits it.
     */
    @Serializable
    data class Text(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
        val value: String? = null,
        val marks: List<MarkDto>? = null,
    ) : ContentNodeDto()

    /**
     * Hyperlink takes its link from data.uri.
     */
    @Serializable
    data class Hyperlink(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
        val data: NodeDataDto? = null,
    ) : ContentNodeDto()

    /**
     * EntryHyperlink points through data.target instead of a uri. Both link kinds share
     * NodeDataDto, so the field a kind does not use is simply null.
     */
    @Serializable
    data class EntryHyperlink(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
        val data: NodeDataDto? = null,
    ) : ContentNodeDto()

    /**
     * Heading1 through Heading6 differ only by class; the level is carried by which subclass was
     * chosen, not by a field.
     */
    @Serializable
    data class Heading1(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class Heading2(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class Heading3(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class Heading4(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class Heading5(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class Heading6(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    /**
     * Whether a list is ordered is carried by the subclass alone; both list kinds hold nothing but
     * the common pair.
     */
    @Serializable
    data class UnorderedList(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class OrderedList(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class ListItem(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    /**
     * HorizontalRule still carries the common content member, though it has no fields of its own.
     */
    @Serializable
    data class HorizontalRule(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    /**
     * Table, TableRow, TableCell and TableCellHeader are containers told apart only by class,
     * matching the table node types in NodeTypeDto.
     */
    @Serializable
    data class Table(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class TableRow(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class TableCell(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()

    @Serializable
    data class TableCellHeader(
        override val nodeType: NodeTypeDto? = null,
        override val content: List<ContentNodeDto?>? = null,
    ) : ContentNodeDto()
}
