/*
 * Maps each feed card type string to a constant. The serial names are the exact wire strings,
 * mostly kebab-case with a -card suffix, and the Kotlin names are their PascalCase forms. Adding a
 * kind means adding its serial name here and a payload serializer in the registry, because every
 * kind except Unknown has one.
 */
package com.alviren.mclaren.data.apis.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An activity's `type` (its kind) as the API spells it; each kind but [Unknown] has a payload serializer in
 * ActivityPayloadRegistry. A type the app doesn't know decodes as [Unknown].
 */
@Serializable
enum class ActivityKindDto {
    /**
     * The order of the constants has no effect on decoding, which matches by serial name only.
     */
    @SerialName("article-card") ArticleCard,
    @SerialName("article-carousel") ArticleCarousel,
    @SerialName("image-card") ImageCard,
    @SerialName("image-carousel-card") ImageCarouselCard,
    @SerialName("video-card") VideoCard,
    @SerialName("poll-card") PollCard,
    @SerialName("quiz-card") QuizCard,
    @SerialName("hero-card") HeroCard,
    @SerialName("quote-card") QuoteCard,
    @SerialName("promo-card") PromoCard,
    @SerialName("merchandise-item-card") MerchandiseItemCard,
    @SerialName("merchandise-card") MerchandiseCard,
    @SerialName("standings-card") StandingsCard,
    @SerialName("track-card") TrackCard,
    @SerialName("track-stats-card") TrackStatsCard,
    @SerialName("session-summary-card") SessionSummaryCard,
    @SerialName("competition-entry-card") CompetitionEntryCard,
    @SerialName("session-buildup-card") SessionBuildupCard,
    @SerialName("session-live-card") SessionLiveCard,
    @SerialName("session-review-card") SessionReviewCard,
    @SerialName("schedule-card") ScheduleCard,
    @SerialName("partner-grid") PartnerGrid,
    @SerialName("upgrade-banner-card") UpgradeBannerCard,
    @SerialName("social-media-card") SocialMediaCard,
    @SerialName("inline-article-card") InlineArticleCard,
    @SerialName("carousel-drivers-profiles") CarouselDriversProfiles,
    @SerialName("hero-driver-profile") HeroDriverProfile,
    @SerialName("related-articles-card") RelatedArticlesCard,
    @SerialName("profile-hero-card") ProfileHeroCard,
    @SerialName("membership-hero-card") MembershipHeroCard,
    @SerialName("list-card") ListCard,
    @SerialName("live-timings-card") LiveTimingsCard,
    @SerialName("race-weekend-sessions-card") RaceWeekendSessionsCard,
    /**
     * Also has its own serial name "unknown", so a literal unknown type decodes here directly, as
     * does any type the app doesn't recognise.
     */
    @SerialName("unknown") Unknown,
}
