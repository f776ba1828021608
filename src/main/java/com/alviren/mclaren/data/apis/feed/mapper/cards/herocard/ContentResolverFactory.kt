/*
 * Picks the content resolver for one activity by its kind, casting the shared payload to that
 * kind's payload type before handing it over. Session kinds also receive the session data and the
 * activity's links, while video gets only its payload.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseItemCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionBuildupCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionLiveCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionReviewCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.VideoCardPayloadDto

class ContentResolverFactory {
    /**
     * A null attrs makes the kind null, which falls to the else branch; inside every named branch
     * attrs is known to be non-null.
     */
    fun create(
        attrs: ActivityItemAttributesDto?,
        activityId: String?,
        sessionData: SessionData?
    ): ContentResolver = when (attrs?.kind) {
        // The safe cast yields null when the payload doesn't match the kind, and the resolver is
        // still built with that null payload.
        ActivityKindDto.VideoCard ->
            VideoContentResolver(attrs.payload as? VideoCardPayloadDto)
        ActivityKindDto.ArticleCard ->
            ArticleContentResolver(attrs.payload as? ArticleCardPayloadDto, activityId)
        ActivityKindDto.SessionBuildupCard ->
            SessionBuildupContentResolver(attrs.payload as? SessionBuildupCardPayloadDto, sessionData, attrs.links, activityId)
        ActivityKindDto.SessionReviewCard ->
            SessionReviewContentResolver(attrs.payload as? SessionReviewCardPayloadDto, sessionData, attrs.links, activityId)
        ActivityKindDto.SessionLiveCard ->
            SessionLiveContentResolver(attrs.payload as? SessionLiveCardPayloadDto, sessionData, attrs.links, activityId)
        ActivityKindDto.MerchandiseItemCard ->
            MerchContentResolver(attrs.payload as? MerchandiseItemCardPayloadDto, activityId)
        else -> UnknownContentResolver
    }
}
