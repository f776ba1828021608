/*
 * Builds, on first lookup, a map from each node type to the mapper for it, and answers lookups
 * from that map. Most mappers made here receive this registry, so they look up their own children
 * through get. A single call therefore becomes a recursive walk of the content tree. A type with
 * no entry gives null, and the mappers shown skip such children.
 */
package com.alviren.mclaren.data.apis.article.mapper.node

import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.model.NodeTypeDto
import org.koin.core.annotation.Single

/**
 * Map &lt;[NodeTypeDto], [ContentNodeMapper]&gt;
 */
@Single
internal class ContentNodeMapperRegistryImpl(
    textNodeMapper: TextNodeMapper
) : ContentNodeMapperRegistry {

    /**
     * Lazy so that the map, and the mappers holding this registry, are created only at the first
     * get, after construction has finished. The default lazy mode builds it once even if first
     * calls race.
     */
    private val nodeMappers = lazy {
        buildMap<NodeTypeDto, ContentNodeMapper> {
            val registry = this@ContentNodeMapperRegistryImpl
            val headingNodeMapper = HeadingNodeMapper(registry)
            val hyperlinkNodeMapper = HyperlinkNodeMapper(registry)
            val listNodeMapper = ListNodeMapper(registry)
            val tableNodeMapper = TableNodeMapper(registry)

            put(NodeTypeDto.Text, textNodeMapper)

            // One instance serves all six levels, because it picks the level from the DTO's class.
            put(NodeTypeDto.Heading1, headingNodeMapper)
            put(NodeTypeDto.Heading2, headingNodeMapper)
            put(NodeTypeDto.Heading3, headingNodeMapper)
            put(NodeTypeDto.Heading4, headingNodeMapper)
            put(NodeTypeDto.Heading5, headingNodeMapper)
            put(NodeTypeDto.Heading6, headingNodeMapper)

            put(NodeTypeDto.Paragraph, ParagraphNodeMapper(registry))
            put(NodeTypeDto.Document, DocumentNodeMapper(registry))
            put(NodeTypeDto.HorizontalRule, HorizontalRuleNodeMapper())
            put(NodeTypeDto.Hyperlink, hyperlinkNodeMapper)
            put(NodeTypeDto.EntryHyperlink, hyperlinkNodeMapper)
            put(NodeTypeDto.UnorderedList, listNodeMapper)
            put(NodeTypeDto.OrderedList, listNodeMapper)
            put(NodeTypeDto.ListItem, listNodeMapper)
            put(NodeTypeDto.Table, tableNodeMapper)
            put(NodeTypeDto.TableRow, tableNodeMapper)
            put(NodeTypeDto.TableCell, tableNodeMapper)
            put(NodeTypeDto.TableCellHeader, tableNodeMapper)
        }
    }

    override operator fun get(nodeType: NodeTypeDto): ContentNodeMapper? {
        return nodeMappers.value[nodeType]
    }
}
