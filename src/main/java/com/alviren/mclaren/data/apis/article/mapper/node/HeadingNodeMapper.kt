/*
 * Maps the six heading DTO classes to one domain Heading type that carries the level. The
 * heading's inline children are mapped recursively through the registry.
 */
package com.alviren.mclaren.data.apis.article.mapper.node

import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.mapper.node.MappingContext
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Heading
import com.alviren.mclaren.domain.common.model.content.HeadingLevel
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class HeadingNodeMapper(
    private val registry: ContentNodeMapperRegistry
) : ContentNodeMapper {

    override val nodeTypes = setOf(
        NodeTypeDto.Heading1,
        NodeTypeDto.Heading2,
        NodeTypeDto.Heading3,
        NodeTypeDto.Heading4,
        NodeTypeDto.Heading5,
        NodeTypeDto.Heading6,
    )

    /**
     * Dispatch is by DTO class, so a Heading3 DTO becomes Heading(H3, ...); any other class yields
     * null.
     */
    override fun map(dto: ContentNodeDto, context: MappingContext): ContentNode? = when (dto) {
        is ContentNodeDto.Heading1 -> mapHeading(dto, HeadingLevel.H1, context)
        is ContentNodeDto.Heading2 -> mapHeading(dto, HeadingLevel.H2, context)
        is ContentNodeDto.Heading3 -> mapHeading(dto, HeadingLevel.H3, context)
        is ContentNodeDto.Heading4 -> mapHeading(dto, HeadingLevel.H4, context)
        is ContentNodeDto.Heading5 -> mapHeading(dto, HeadingLevel.H5, context)
        is ContentNodeDto.Heading6 -> mapHeading(dto, HeadingLevel.H6, context)
        else                       -> null
    }

    private fun mapHeading(
        dto: ContentNodeDto,
        level: HeadingLevel,
        context: MappingContext
    ): Heading {
        // Children are read from the base DTO's content list. Null children, children without a
        // type or mapper, and children that map to null are dropped. A heading can end up with
        // empty content, but it is never null itself.
        val content = dto.content
            ?.mapNotNull { child ->
                if (child == null) return@mapNotNull null
                val mapper = child.nodeType?.let { registry[it] } ?: return@mapNotNull null
                // Passes the caller's context through unchanged.
                mapper.map(child, context)
            }.orEmpty()
            .toImmutableList()

        return Heading(level, content)
    }
}
