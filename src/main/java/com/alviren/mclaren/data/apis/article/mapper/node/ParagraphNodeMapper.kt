/*
 * Maps a paragraph DTO to a domain Paragraph whose children are the paragraph's inline nodes, each
 * mapped by the registry's mapper for its node type.
 */
package com.alviren.mclaren.data.apis.article.mapper.node

import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.mapper.node.MappingContext
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Paragraph
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class ParagraphNodeMapper(
    private val registry: ContentNodeMapperRegistry
) : ContentNodeMapper {

    override val nodeTypes = setOf(NodeTypeDto.Paragraph)

    override fun map(dto: ContentNodeDto, context: MappingContext): ContentNode? =
        when (dto) {
            is ContentNodeDto.Paragraph -> mapParagraph(dto, context)
            else                        -> null
        }

    private fun mapParagraph(
        dto: ContentNodeDto.Paragraph,
        context: MappingContext
    ): Paragraph {
        // Null or missing content gives an empty Paragraph. Children that are null, lack a type or
        // mapper, or map to null are left out, and order is kept.
        val content = dto.content
            ?.mapNotNull { child ->
                if (child == null) return@mapNotNull null
                val mapper = child.nodeType?.let { registry[it] } ?: return@mapNotNull null
                // The incoming context is forwarded, so a paragraph inside a hyperlink keeps that
                // link's text context.
                mapper.map(child, context)
            }.orEmpty().toImmutableList()
        return Paragraph(content)
    }
}
