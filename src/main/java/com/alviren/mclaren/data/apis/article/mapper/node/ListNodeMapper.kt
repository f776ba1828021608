/*
 * Maps unordered lists, ordered lists and list items. A list's children go back through the
 * registry, which routes ListItem nodes to this same mapper, so list and item mapping recurse
 * through each other.
 */
package com.alviren.mclaren.data.apis.article.mapper.node

import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.mapper.node.MappingContext
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.ListItem
import com.alviren.mclaren.domain.common.model.content.OrderedList
import com.alviren.mclaren.domain.common.model.content.UnorderedList
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class ListNodeMapper(
    private val registry: ContentNodeMapperRegistry
) : ContentNodeMapper {

    override val nodeTypes = setOf(
        NodeTypeDto.UnorderedList,
        NodeTypeDto.OrderedList,
        NodeTypeDto.ListItem,
    )

    override fun map(dto: ContentNodeDto, context: MappingContext): ContentNode? = when (dto) {
        is ContentNodeDto.UnorderedList -> mapList(dto, context)
        is ContentNodeDto.OrderedList   -> mapList(dto, context)
        is ContentNodeDto.ListItem      -> mapListItem(dto, context)
        else                            -> null
    }

    private fun mapList(dto: ContentNodeDto, context: MappingContext): ContentNode? {
        val children = dto.content
            ?.mapNotNull { child ->
                if (child == null) return@mapNotNull null
                val mapper = child.nodeType?.let { registry[it] } ?: return@mapNotNull null
                // Only children that map to a ListItem are kept. A paragraph placed directly under
                // a list is dropped, so a list with one item and one paragraph child maps to a
                // list of one item.
                mapper.map(child, context) as? ListItem
            }.orEmpty().toImmutableList()

        // A list with no surviving items is removed entirely rather than kept empty.
        if (children.isEmpty()) return null

        return when (dto) {
            is ContentNodeDto.UnorderedList -> UnorderedList(children)
            is ContentNodeDto.OrderedList   -> OrderedList(children)
            else                            -> null
        }
    }

    private fun mapListItem(dto: ContentNodeDto, context: MappingContext): ListItem {
        // Items keep any mapped child node. An item is returned even when every child was dropped,
        // so empty items survive while empty lists do not.
        val children = dto.content
            ?.mapNotNull { child ->
                if (child == null) return@mapNotNull null
                val mapper = child.nodeType?.let { registry[it] } ?: return@mapNotNull null
                mapper.map(child, context)
            }.orEmpty().toImmutableList()

        return ListItem(children)
    }
}
