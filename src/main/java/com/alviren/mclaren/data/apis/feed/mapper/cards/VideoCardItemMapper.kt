/*
 * Turns a video-card feed activity into a domain video feed item. map first checks the raw payload
 * as a VideoCardPayloadDto against three rules and fetches engagement data. It returns the first
 * failure it finds, checking the payload before engagement. Otherwise it builds the shared base
 * item through FeedItemBaseMapper and fills VideoAttributes using the injected likes and duration
 * formatters.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.asTypedResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.requireThat
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredUrl
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult.Failure
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult.Success
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.VideoCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.data.validation.validateAs
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.VideoAttributes
import com.alviren.mclaren.domain.toolkit.formatter.DurationFormatter
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

@Single
class VideoCardItemMapper(
    @LikesFormatter private val likesFormatter: GenericFormatter<Int, String>,
    @DurationFormatter private val durationFormatter: GenericFormatter<Long?, String>,
    private val feedItemBaseMapper: FeedItemBaseMapper,
) : ActivityItemMapper() {
    /**
     * Only VideoCard is declared, so this mapper reports just that one kind.
     */
    private val supportedKinds: Set<ActivityKindDto> = setOf(ActivityKindDto.VideoCard)
    override val kinds: Set<ActivityKindDto>
        get() = supportedKinds

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {
        // The payload is still untyped here; validateAs below produces the typed
        // VideoCardPayloadDto.
        val payload = attrs.payload
        // Validation rules
        val payloadResult = with(payload) {
            // There are three rules: videoId must be non-null and non-blank, thumbnail.url must
            // pass requiredUrl, and title must pass requiredNotBlank. Summary and duration are not
            // checked, which is why they get defaults later.
            this.validateAs<VideoCardPayloadDto>(
                requireThat<VideoCardPayloadDto>("videoId") { videoPayload ->
                    !videoPayload.videoId.isNullOrBlank()
                },
                ValidationRule(
                    name = "thumbnail.url",
                    valueProvider = { videoPayload: VideoCardPayloadDto -> videoPayload.thumbnail?.url },
                    validator = requiredUrl()
                ),
                ValidationRule(
                    name = VideoCardPayloadDto::title.name,
                    valueProvider = VideoCardPayloadDto::title,
                    validator = requiredNotBlank()
                ),
            ).asTypedResult()
        }
        // Engagement is fetched before any payload failure is checked, so it runs even for an
        // invalid payload. If both fail, the payload failure is the one returned.
        val engagementResult = fetchEngagementResult(from, id, likesFormatter)
        // Check failures
        if (payloadResult.failure != null) {
            return payloadResult.failure
        }
        if (engagementResult.failure != null) {
            return engagementResult.failure
        }
        // Propagate results
        val videoPayload = payloadResult.value ?: return Failure(
            FailureDetails.UnexpectedError(
                Exception("VideoCardItemMapper: payloadResult has null failure and null value")
            )
        )
        // Only the first engagement entry is used; it supplies both the formatted likes count and
        // the liked flag.
        val engagementData = engagementResult.values.first()
        // The base item is built from the feed-level fields plus the current user's tier.
        val baseItem = feedItemBaseMapper.create(
            id,
            publishedAt,
            sponsor,
            attrs,
            currentUser.tier,
        )
        // A null summary becomes an empty subtitle. A missing duration is passed to the formatter
        // as 0L rather than null. The orEmpty calls on title, thumbnail URL and videoId satisfy
        // the nullable DTO types even though validation required those fields.
        val videoItem = FeedItem.Video(
            base = baseItem,
            attributes = VideoAttributes(
                title = videoPayload.title.orEmpty(),
                subtitle = videoPayload.summary.orEmpty(),
                thumbnailUrl = videoPayload.thumbnail?.url.orEmpty(),
                likes = engagementData.likes,
                liked = engagementData.liked,
                duration = durationFormatter.format(videoPayload.duration ?: 0L),
                videoId = videoPayload.videoId.orEmpty(),
            )
        )
        return Success(videoItem)
    }
}
