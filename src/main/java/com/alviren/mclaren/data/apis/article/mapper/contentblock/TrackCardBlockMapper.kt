/*
 * Converts a track-card content block into a domain TrackCard, and advertises TrackCard as the one
 * content type it handles. Any other block variant returns InvalidPayload. Each optional map layer
 * is converted on its own. An embedded document is turned into a rich-text table by the node
 * mapper that the registry supplies for the document's node type.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.mapper.toDomain
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.TrackCard
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import org.koin.core.annotation.Single

@Single
class TrackCardBlockMapper(
    private val contentNodeMapperRegistry: ContentNodeMapperRegistry
) : ContentBlockMapper {

    override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.TrackCard)

    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> {
        // The signature accepts any ContentBlockDto, so a mismatched variant is reported as a
        // Failure holding its string form instead of failing on a cast.
        if (dto !is ContentBlockDto.TrackCard) {
            return MappingResult.Failure(
                FailureDetails.InvalidPayload(ContentBlockDto.TrackCard::class, dto.toString())
            )
        }
        val trackCard = dto.trackCard

        // Each absent layer stays null, so TrackLayers may be only partly filled.
        val layers = TrackLayers(
            baseLayer = trackCard.baseLayer?.toDomain(),
            cornersLayer = trackCard.cornersLayer?.toDomain(),
            sectorsLayer = trackCard.sectorsLayer?.toDomain(),
            drsLayer = trackCard.drsLayer?.toDomain()
        )
        // This is null when the document is absent, has no nodeType, or any nullable step in the
        // chain gives null. The table's id is the block id plus a suffix, so block "abc" gets
        // "abc_table".
        val richText = trackCard.document
            ?.takeIf { it.nodeType != null }
            ?.let { docDto ->
                docDto.nodeType
                    ?.let { contentNodeMapperRegistry.get(it) }
                    ?.map(docDto)
                    ?.let { node ->
                        ContentBlock.RichText(
                            id = dto.id + "_table",
                            content = listOf(node)
                        )
                    }
            }

        // Once the type check passes, mapping always succeeds: a missing title becomes an empty
        // string, while subtitle stays nullable.
        return MappingResult.Success(
            TrackCard(
                id = dto.id,
                title = trackCard.title.orEmpty(),
                subtitle = trackCard.subtitle,
                trackLayers = layers,
                trackTable = richText
            )
        )
    }
}
