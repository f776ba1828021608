/*
 * Holds a fixed, read-only lookup table from each listed ActivityKindDto value to the generated
 * kotlinx.serialization serializer for that kind's attributes payload class. A lookup by kind
 * returns the serializer to decode the raw attributes with. The decoded value is typed as the
 * shared ActivityItemAttributesPayloadDto supertype. The table is built once, when the object is
 * first accessed, and is not changed afterwards. A kind without an entry gives null on lookup, so
 * supporting a new card kind means adding both its payload class and a pair to this map.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ActivityItemAttributesPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCarouselPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.CompetitionEntryCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.DriverProfileCarouselCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.HeroCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.HeroDriverProfileCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ImageCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ImageCarouselPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.InlineArticleCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ListCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.LiveTimingsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.MembershipHeroCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseItemCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.PartnerGridPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.PollCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ProfileHeroCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.PromoCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.QuizCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.QuoteCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.RaceWeekendSessionsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.RelatedArticlesCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ScheduleCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionBuildupCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionLiveCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionReviewCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionSummaryCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.SocialMediaCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.TrackCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.TrackStatsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.UpgradeBannerCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.VideoCardPayloadDto

import kotlinx.serialization.KSerializer

/**
 * Maps each backend activity `kind` to the serializer of its attributes payload.
 */
object ActivityPayloadRegistry {
    /**
     * The `out` projection lets serializers of different payload subclasses share one map, but a
     * decode through any entry is only known to return ActivityItemAttributesPayloadDto, so
     * reaching a concrete payload's fields needs a type check or cast. For example,
     * serializers[ActivityKindDto.PollCard] gives PollCardPayloadDto.serializer(), whose result is
     * a PollCardPayloadDto seen through the base type. mapOf keeps the listed order, and if a kind
     * were listed twice the later pair would silently replace the earlier one.
     */
    val serializers: Map<ActivityKindDto, KSerializer<out ActivityItemAttributesPayloadDto>> = mapOf(
        ActivityKindDto.ArticleCard to ArticleCardPayloadDto.serializer(),
        ActivityKindDto.ArticleCarousel to ArticleCarouselPayloadDto.serializer(),
        ActivityKindDto.ImageCard to ImageCardPayloadDto.serializer(),
        ActivityKindDto.ImageCarouselCard to ImageCarouselPayloadDto.serializer(),
        ActivityKindDto.VideoCard to VideoCardPayloadDto.serializer(),
        ActivityKindDto.PollCard to PollCardPayloadDto.serializer(),
        ActivityKindDto.QuizCard to QuizCardPayloadDto.serializer(),
        ActivityKindDto.HeroCard to HeroCardPayloadDto.serializer(),
        ActivityKindDto.QuoteCard to QuoteCardPayloadDto.serializer(),
        ActivityKindDto.PromoCard to PromoCardPayloadDto.serializer(),
        ActivityKindDto.MerchandiseItemCard to MerchandiseItemCardPayloadDto.serializer(),
        ActivityKindDto.MerchandiseCard to MerchandiseCardPayloadDto.serializer(),
        ActivityKindDto.StandingsCard to StandingsCardPayloadDto.serializer(),
        ActivityKindDto.TrackCard to TrackCardPayloadDto.serializer(),
        ActivityKindDto.TrackStatsCard to TrackStatsCardPayloadDto.serializer(),
        ActivityKindDto.SessionSummaryCard to SessionSummaryCardPayloadDto.serializer(),
        ActivityKindDto.CompetitionEntryCard to CompetitionEntryCardPayloadDto.serializer(),
        ActivityKindDto.SessionBuildupCard to SessionBuildupCardPayloadDto.serializer(),
        ActivityKindDto.SessionLiveCard to SessionLiveCardPayloadDto.serializer(),
        ActivityKindDto.SessionReviewCard to SessionReviewCardPayloadDto.serializer(),
        ActivityKindDto.ScheduleCard to ScheduleCardPayloadDto.serializer(),
        ActivityKindDto.PartnerGrid to PartnerGridPayloadDto.serializer(),
        ActivityKindDto.UpgradeBannerCard to UpgradeBannerCardPayloadDto.serializer(),
        ActivityKindDto.SocialMediaCard to SocialMediaCardPayloadDto.serializer(),
        ActivityKindDto.InlineArticleCard to InlineArticleCardPayloadDto.serializer(),
        ActivityKindDto.CarouselDriversProfiles to DriverProfileCarouselCardPayloadDto.serializer(),
        ActivityKindDto.HeroDriverProfile to HeroDriverProfileCardPayloadDto.serializer(),
        ActivityKindDto.RelatedArticlesCard to RelatedArticlesCardPayloadDto.serializer(),
        ActivityKindDto.ProfileHeroCard to ProfileHeroCardPayloadDto.serializer(),
        ActivityKindDto.MembershipHeroCard to MembershipHeroCardPayloadDto.serializer(),
        ActivityKindDto.ListCard to ListCardPayloadDto.serializer(),
        ActivityKindDto.LiveTimingsCard to LiveTimingsCardPayloadDto.serializer(),
        ActivityKindDto.RaceWeekendSessionsCard to RaceWeekendSessionsCardPayloadDto.serializer(),
    )
}
