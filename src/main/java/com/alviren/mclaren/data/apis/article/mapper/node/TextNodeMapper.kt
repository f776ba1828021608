/*
 * Converts a text node into a domain Text carrying its string and style marks. Underline and
 * link-colour marks are added when the mapping context says the text sits inside a hyperlink.
 */
package com.alviren.mclaren.data.apis.article.mapper.node

import com.alviren.mclaren.data.common.mapper.TextMarkMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.MappingContext
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextMark
import org.koin.core.annotation.Single

@Single
internal class TextNodeMapper(
    private val textMarkMapper: TextMarkMapper,
) : ContentNodeMapper {

    override val nodeTypes: Set<NodeTypeDto> = setOf(
        NodeTypeDto.Text,
    )

    override fun map(dto: ContentNodeDto, context: MappingContext): ContentNode? {
        val textDto = dto as? ContentNodeDto.Text
        val value = textDto?.value
        // Non-text nodes and text nodes without a value both map to null.
        if (value == null) {
            return null
        }

        // Collecting the marks into a set removes duplicates, and missing marks give an empty set.
        val marks = textDto.marks
            ?.map(textMarkMapper::map)
            ?.toSet()
            .orEmpty()

        // Set union keeps a single copy if either link mark is already present.
        val effectiveMarks = if ((context as? MappingContext.TextContext)?.withinHyperlink == true) {
            marks + setOf(TextMark.UNDERLINE, TextMark.LINK_COLOR)
        } else {
            marks
        }

        return Text(
            value = value,
            marks = effectiveMarks,
        )
    }
}
