/*
 * Contract for turning one text mark DTO into a domain TextMark.
 */
package com.alviren.mclaren.data.common.mapper

import com.alviren.mclaren.data.common.model.MarkDto
import com.alviren.mclaren.domain.common.model.content.TextMark

interface TextMarkMapper {
    fun map(dto: MarkDto): TextMark
}
