/*
 * Mapping is a suspend call that returns a MappingResult, so callers branch on success or failure
 * instead of catching exceptions. A mapper may list several content types in its set.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.common.model.content.ContentBlock

/**
 * Maps the content blocks of the types it declares in [contentTypes]; the registry routes each
 * block to the mapper of its type. A block of another subtype gives a failure, not an exception.
 */
interface ContentBlockMapper {
    val contentTypes: Set<ContentTypeDto>

    suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock>
}
