/*
 * Turns each text mark DTO into the matching domain TextMark, with one branch per MarkTypeDto
 * value. The when has no else branch, so adding a MarkTypeDto value breaks compilation until a
 * branch is added here.
 */
package com.alviren.mclaren.data.apis.article.mapper

import com.alviren.mclaren.data.common.mapper.TextMarkMapper
import com.alviren.mclaren.data.common.model.MarkDto
import com.alviren.mclaren.data.common.model.MarkTypeDto
import com.alviren.mclaren.domain.common.model.content.TextMark
import org.koin.core.annotation.Single

@Single
class TextMarkMapperImpl : TextMarkMapper {

    override fun map(dto: MarkDto): TextMark {
        return when (dto.type) {
            MarkTypeDto.Bold -> TextMark.BOLD
            MarkTypeDto.Italic -> TextMark.ITALIC
            MarkTypeDto.Underline -> TextMark.UNDERLINE
            MarkTypeDto.Code -> TextMark.CODE
            MarkTypeDto.Superscript -> TextMark.SUPERSCRIPT
            MarkTypeDto.Subscript -> TextMark.SUBSCRIPT
            MarkTypeDto.Strikethrough -> TextMark.STRIKETHROUGH
        }
    }
}
