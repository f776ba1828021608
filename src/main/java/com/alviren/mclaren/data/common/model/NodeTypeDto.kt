/*
 * Maps the API's node type strings, which are lowercase and mostly hyphenated, onto constants
 * named after the ContentNodeDto subtypes. Only the SerialName string has to match the wire.
 * Renaming a constant leaves decoding intact, but changing a SerialName does not.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The `nodeType` of a rich-text node as the API spells it.
 */
@Serializable
enum class NodeTypeDto {
    @SerialName("document") Document,
    @SerialName("paragraph") Paragraph,
    @SerialName("text") Text,
    @SerialName("hyperlink") Hyperlink,
    @SerialName("entry-hyperlink") EntryHyperlink,
    @SerialName("heading-1") Heading1,
    @SerialName("heading-2") Heading2,
    @SerialName("heading-3") Heading3,
    @SerialName("heading-4") Heading4,
    @SerialName("heading-5") Heading5,
    @SerialName("heading-6") Heading6,
    @SerialName("unordered-list") UnorderedList,
    @SerialName("ordered-list") OrderedList,
    @SerialName("list-item") ListItem,
    @SerialName("blockquote") Blockquote,
    /**
     * This constant is spelled "hr" on the wire, so matching by constant name would miss it.
     */
    @SerialName("hr") HorizontalRule,
    @SerialName("table") Table,
    @SerialName("table-row") TableRow,
    @SerialName("table-cell") TableCell,
    @SerialName("table-header-cell") TableCellHeader,
}
