/*
 * Converts a video content block into a domain VideoBlock. Validation rules are built first, but
 * they only run after the DTO is confirmed to be the Video variant; other variants return
 * InvalidPayload. Names of failing properties are reported together as RequiredPropertyMissing. On
 * success, the lowercased platform chooses a YouTube source with a built watch URL, or a
 * Brightcove source for anything else.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.mapper.toDomain
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.articles.model.VideoBlock
import com.alviren.mclaren.domain.common.model.VideoSource
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import org.koin.core.annotation.Single

@Single
class VideoBlockMapper : ContentBlockMapper {

    override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.Video)

    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> {
        // The property reference supplies both the reported name and the getter, so the failure
        // message follows the DTO property's name.
        val videoIdProperty = ContentBlockDto.Video::videoId
        // The property must be a non-blank string
        val rules = arrayOf(
            ValidationRule(
                videoIdProperty.name,
                { video: ContentBlockDto.Video -> videoIdProperty.get(video) },
                { value: Any? -> (value as? String)?.isNotBlank() == true }
            )
        )
        if (dto !is ContentBlockDto.Video) {
            return MappingResult.Failure(
                FailureDetails.InvalidPayload(ContentBlockDto.Video::class, dto.toString())
            )
        }
        // Each failing rule contributes its name. With the single rule, the result is either empty
        // or just "videoId"; several names would be joined, such as "videoId, title".
        val missing = rules.mapNotNull { rule ->
            if (!rule.validator(rule.valueProvider(dto))) rule.name else null
        }
        if (missing.isNotEmpty()) {
            return MappingResult.Failure(
                FailureDetails.RequiredPropertyMissing(
                    ContentBlockDto.Video::class,
                    missing.joinToString(", ")
                )
            )
        }
        val blockId = dto.id
        val platform = dto.platform
        val videoId = dto.videoId
        // Lowercasing makes matching case-insensitive, so "YouTube" or "YOUTUBE" both select the
        // YouTube branch.
        val source = when (platform.lowercase()) {
            VideoPlatformValues.YOUTUBE ->
                VideoSource.YouTube(
                    url = "${VideoUrls.YOUTUBE_WATCH_URL}$videoId",
                    videoId = videoId
                )

            VideoPlatformValues.BRIGHTCOVE ->
                VideoSource.Brightcove(videoId = videoId)

            // Unknown platforms fall back to Brightcove
            else ->
                VideoSource.Brightcove(videoId = videoId)
        }

        // The poster is converted only when present, and a blank or whitespace-only title becomes
        // null, so the block never holds an empty title.
        val image = dto.poster?.toDomain()
        return MappingResult.Success(
            VideoBlock(
                id = blockId,
                source = source,
                poster = image,
                runTime = dto.runTime,
                title = dto.title?.takeIf { it.isNotBlank() }
            )
        )
    }
}
