/*
 * Turns a document DTO into a domain Document by mapping each child through the registry and
 * keeping the results in order.
 */
package com.alviren.mclaren.data.apis.article.mapper.node

import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.mapper.node.MappingContext
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Document
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class DocumentNodeMapper(
    private val registry: ContentNodeMapperRegistry
) : ContentNodeMapper {

    override val nodeTypes = setOf(NodeTypeDto.Document)

    override fun map(dto: ContentNodeDto, context: MappingContext): ContentNode? =
        when (dto) {
            is ContentNodeDto.Document -> mapDocument(dto, context)
            else                       -> null
        }

    private fun mapDocument(
        dto: ContentNodeDto.Document,
        context: MappingContext
    ): Document {
        // Null or absent content yields an empty Document. A child is dropped when it is null, has
        // no node type, has no registered mapper, or its mapper returns null. The context is
        // passed down unchanged.
        val content = dto.content
            ?.mapNotNull { child ->
                if (child == null) return@mapNotNull null
                // A child's nodeType, not its class, picks the mapper, which then checks the class
                // itself.
                val mapper = child.nodeType?.let { registry[it] } ?: return@mapNotNull null
                mapper.map(child, context)
            }.orEmpty().toImmutableList()
        return Document(content)
    }
}
