/*
 * Maps a horizontal-rule DTO to the shared HorizontalRule object and anything else to null. It has
 * no children, so unlike the other mappers it needs no registry and ignores the context.
 */
package com.alviren.mclaren.data.apis.article.mapper.node

import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.MappingContext
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.HorizontalRule
import org.koin.core.annotation.Single

@Single
class HorizontalRuleNodeMapper : ContentNodeMapper {

    override val nodeTypes = setOf(NodeTypeDto.HorizontalRule)

    override fun map(dto: ContentNodeDto, context: MappingContext): ContentNode? =
        if (dto is ContentNodeDto.HorizontalRule) {
            // Returns the same instance every time, since it carries no data.
            HorizontalRule
        } else {
            null
        }
}
