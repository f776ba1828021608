/*
 * Models every kind of card a paged feed can show as one sealed family, so a when over FeedItem
 * must cover each variant. Every variant pairs a shared FeedItemBase with a typed attributes
 * object. The base holds the id, publish time, tiers, sponsor and links, and the attributes object
 * holds the variant's own content. Getters on the interface and on each variant read straight
 * through to these two objects, so callers never unpack them. The id also serves as the paging
 * key, and HeroCard alone changes where its links come from.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Attribution
import com.alviren.mclaren.domain.common.model.Driver
import com.alviren.mclaren.domain.common.model.FeaturedLinkCardItem
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.domain.common.model.Statistic
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.WebExperienceItem
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.paging.PagingItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList

/**
 * Each implementation is a data class or a subclass of a nested sealed class. Equality, hashCode
 * and copy on the data classes use only their constructor values, so the read-through getters and
 * body properties never affect them.
 */
sealed interface FeedItem : PagingItem {
    val base: FeedItemBase
    val attributes: FeedItemAttributes

    /**
     * These defaults are computed on every read rather than stored, so they cost nothing at
     * construction and always read from the item's current base.
     */
    val id: String get() = base.id
    val publishedAt: String get() = base.publishedAt
    val tiers: ImmutableList<Tier> get() = base.tiers
    /**
     * Both tier values come from the same base object, and nothing in this type compares them.
     */
    val requiredUserTier: Tier get() = base.requiredTierToAccessContent
    val currentUserTier: Tier get() = base.currentUserTier
    val sponsor: Sponsor? get() = base.sponsor
    /**
     * Each link is null whenever base.attributeLinks is null. Otherwise it is whatever that object
     * holds in the matching slot. HeroCard overrides all three.
     */
    val primaryLink: FeedItemAction.DeepLink? get() = base.attributeLinks?.primary
    val secondaryLink: FeedItemAction.DeepLink? get() = base.attributeLinks?.secondary
    val tertiaryLink: FeedItemAction.DeepLink? get() = base.attributeLinks?.tertiary

    /**
     * Paging identifies items by id, so two items with the same id produce the same key.
     */
    override val pageKey: Any get() = id

    /**
     * Article is also the element type of ArticleCarousel.items and RelatedArticles.articles.
     * Because the constructor requires a base, each nested article carries its own id, tiers and
     * links.
     */
    data class Article(
        override val base: FeedItemBase,
        override val attributes: ArticleAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val subtitle: String? get() = attributes.subtitle
        /**
         * likes is a nullable String, not a number, and liked is a separate flag.
         */
        val likes: String? get() = attributes.likes
        val liked: Boolean get() = attributes.liked
        val imageUrl: String get() = attributes.imageUrl
        val imageStyle: ImageStyle get() = attributes.imageStyle
    }

    data class ArticleCarousel(
        override val base: FeedItemBase,
        override val attributes: ArticleCarouselAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val items: ImmutableList<Article> get() = attributes.items
    }

    data class CompetitionEntryCard(
        override val base: FeedItemBase,
        override val attributes: CompetitionEntryCardAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val imageUrl: String get() = attributes.imageUrl
    }

    data class DriverProfileCarouselCard(
        override val base: FeedItemBase,
        override val attributes: DriverProfileCardAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val items: ImmutableList<DriverProfileCarouselItem> get() = attributes.items
    }

    /**
     * Not a FeedItem: it has no base or paging key, and it is the element type of
     * DriverProfileCarouselCard.items. Its link is a plain String rather than a FeedItemAction.
     */
    data class DriverProfileCarouselItem(
        val bgImage: Image?,
        val driver: Driver,
        val driverTagImage: Image?,
        val isPrimary: Boolean,
        val link: String,
    )

    data class DriverQuote(
        override val base: FeedItemBase,
        override val attributes: DriverQuoteAttributes,
    ) : FeedItem {
        val quote: String get() = attributes.quote
        val attribution: Attribution get() = attributes.attribution
        val likes: String? get() = attributes.likes
        val liked: Boolean get() = attributes.liked
    }

    /**
     * wrappedContent is required and liveWrappedContent is optional. These getters only expose the
     * two and do not choose between them.
     */
    data class HeroCard(
        override val base: FeedItemBase,
        override val attributes: HeroCardAttributes,
    ) : FeedItem {
        val heroType: HeroCardType get() = attributes.heroType
        val wrappedContent: WrappedContent get() = attributes.wrappedContent
        val wrappedContentId: String? get() = attributes.wrappedContentId
        val wrappedItemType: HeroCardWrappedType get() = attributes.wrappedItemType
        val session: Session? get() = attributes.session
        val event: ScheduleEvent? get() = attributes.event
        val refreshUrl: String? get() = attributes.refreshUrl
        val refreshFrequency: String? get() = attributes.refreshFrequency
        val liveWrappedContent: WrappedContent? get() = attributes.liveWrappedContent
        val title: String? get() = attributes.title
        val upNextLabel: String? get() = attributes.upNextLabel
        val userName: String? get() = attributes.userName
        val backgroundImageUrl: String? get() = attributes.backgroundImageUrl
        val partnerUrl: String? get() = attributes.partnerUrl
        val partnerImageDescription: String? get() = attributes.partnerImageDescription
        val partnerLinkUrl: String? get() = attributes.partnerLinkUrl

        // Resolve actions: wrappedContent.links takes precedence, base.attributeLinks as fallback
        override val primaryLink: FeedItemAction.DeepLink?
            get() = wrappedContent.links?.primary ?: base.attributeLinks?.primary
        /**
         * Each slot falls back on its own. If wrappedContent.links holds only a primary link,
         * primaryLink comes from it while secondaryLink and tertiaryLink still come from
         * base.attributeLinks. If both sources lack a slot, that link is null.
         */
        override val secondaryLink: FeedItemAction.DeepLink?
            get() = wrappedContent.links?.secondary ?: base.attributeLinks?.secondary
        override val tertiaryLink: FeedItemAction.DeepLink?
            get() = wrappedContent.links?.tertiary ?: base.attributeLinks?.tertiary
    }

    data class HeroDriverProfileCard(
        override val base: FeedItemBase,
        override val attributes: HeroDriverProfileCardAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        /**
         * Unlike title, these are stored properties copied from attributes once when the card is
         * built. They are not constructor parameters, so equals still compares only base and
         * attributes.
         */
        val wins: Statistic? = attributes.wins
        val podiums: Statistic? = attributes.podiums
        val championships: Statistic? = attributes.championships
        val isPrimary: Boolean = attributes.isPrimary
        /**
         * Rebuilt on each read in the fixed order wins, podiums, championships, with nulls
         * dropped. With wins null and the other two set, the list holds podiums then
         * championships. It is empty when all three are null.
         */
        val stats: ImmutableList<Statistic> get() = listOfNotNull(wins, podiums, championships).toImmutableList()
        val driver: Driver = attributes.driver
    }

    data class ImageCarousel(
        override val base: FeedItemBase,
        override val attributes: ImageCarouselAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val subtitle: String? get() = attributes.subtitle
        val images: ImmutableList<Image> get() = attributes.images
        val likes: String? get() = attributes.likes
        val liked: Boolean get() = attributes.liked
    }

    /**
     * Poll and Quiz share the same attributes type and inherit webExperienceItem from
     * WebExperience, so only the class tells them apart. As data classes, a Poll never equals a
     * Quiz built from the same values.
     */
    data class Poll(
        override val base: FeedItemBase,
        override val attributes: WebExperienceAttributes,
    ) : WebExperience()

    data class InlineArticle(
        override val base: FeedItemBase,
        override val attributes: InlineArticleAttributes,
    ) : FeedItem {
        val expandable: Boolean get() = attributes.expandable
        /**
         * children is a list of ContentNode values. The expandable flag is exposed alongside it
         * and does not change what this getter returns.
         */
        val children: ImmutableList<ContentNode> get() = attributes.children
    }

    data class ListItemCard(
        override val base: FeedItemBase,
        override val attributes: ListItemCardAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val items: ImmutableList<FeaturedLinkCardItem> get() = attributes.items
    }

    data class MembershipHero(
        override val base: FeedItemBase,
        override val attributes: MembershipHeroAttributes,
    ) : FeedItem {
        val title: String? get() = attributes.title
        val subtitle: String? get() = attributes.subtitle
        val image: Image? get() = attributes.image
        val mrcLogo: Image? get() = attributes.mrcLogo
    }

    data class MerchandiseCard(
        override val base: FeedItemBase,
        override val attributes: MerchandiseCardAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val items: ImmutableList<MerchandiseItemCard> get() = attributes.items
    }

    /**
     * MerchandiseItemCard is itself a full FeedItem with its own base, so each entry in
     * MerchandiseCard.items carries its own id, tiers and links.
     */
    data class MerchandiseItemCard(
        override val base: FeedItemBase,
        override val attributes: MerchandiseItemCardAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val image: Image get() = attributes.image
        val price: String get() = attributes.price
        val salesPrice: String? get() = attributes.salesPrice
    }

    data class OnboardingImageCarousel(
        override val base: FeedItemBase,
        override val attributes: OnboardingImageCarouselAttributes,
    ) : FeedItem {
        val items: ImmutableList<OnboardingCarouselItem> get() = attributes.items
    }

    data class PartnerGrid(
        override val base: FeedItemBase,
        override val attributes: PartnerGridAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val subtitle: String? get() = attributes.subtitle
        /**
         * Partners are grouped under their PartnerTier key, with each key mapping to a list of
         * partners.
         */
        val partners: ImmutableMap<PartnerTier, ImmutableList<Partner>> get() = attributes.partners
    }

    data class ProfileHero(
        override val base: FeedItemBase,
        override val attributes: ProfileHeroAttributes,
    ) : FeedItem {
        val backgroundImage: Image? get() = attributes.backgroundImage
        val image: Image? get() = attributes.image
        /**
         * flagUrl and the name, country and memberSince fields are stored when the card is built.
         * The three image properties remain getters that read attributes on each access.
         */
        val flagUrl: String = attributes.flagUrl
        val mrcLogo: Image? get() = attributes.mrcLogo
        val givenName: String = attributes.givenName
        val familyName: String = attributes.familyName
        val country: String = attributes.country
        val memberSince: String = attributes.memberSince
    }

    data class PromoBanner(
        override val base: FeedItemBase,
        override val attributes: PromoBannerAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val subtitle: String get() = attributes.subtitle
        val image: Image get() = attributes.image
        val variant: PromoBannerAttributes.PromoBannerVariant get() = attributes.variant
    }

    /**
     * Splits a social post into two cases. Content carries full attributes, and Unavailable keeps
     * only the base and the original URL.
     */
    sealed class SocialMediaCard : FeedItem {
        data class Content(
            override val base: FeedItemBase,
            override val attributes: SocialMediaCardAttributes,
        ) : SocialMediaCard() {
            val title: String get() = attributes.title
            val socialPlatform: SocialPlatform? get() = attributes.socialPlatform
        }

        data class Unavailable(
            override val base: FeedItemBase,
            val originalUrl: String,
        ) : SocialMediaCard() {
            /**
             * Builds a new SocialMediaCardAttributes with no platform on every read, so code that
             * reads attributes from any FeedItem still gets a value. Equality and copy for
             * Unavailable depend on base and originalUrl alone.
             */
            override val attributes: SocialMediaCardAttributes get() = SocialMediaCardAttributes("", null)
        }
    }

    data class Quiz(
        override val base: FeedItemBase,
        override val attributes: WebExperienceAttributes,
    ) : WebExperience()

    data class RaceWeekendSessions(
        override val base: FeedItemBase,
        override val attributes: RaceWeekendSessionsAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        /**
         * raceWeekend is passed through as a single RaceWeekend, and title is kept separate from
         * it.
         */
        val raceWeekend: RaceWeekend get() = attributes.raceWeekend
    }

    data class RelatedArticles(
        override val base: FeedItemBase,
        override val attributes: RelatedArticlesAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val subtitle: String? get() = attributes.subtitle
        val articles: ImmutableList<Article> get() = attributes.articles
    }

    data class Schedule(
        override val base: FeedItemBase,
        override val attributes: ScheduleAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        /**
         * events reuses ScheduleEvent, the same type HeroCard exposes as its optional event.
         */
        val events: ImmutableList<ScheduleEvent> get() = attributes.events
    }

    data class SessionSummary(
        override val base: FeedItemBase,
        override val attributes: SessionSummaryAttributes,
    ) : FeedItem {
        val position: String get() = attributes.position
        val driverId: String get() = attributes.driverId
        val driver: Driver get() = attributes.driver
        val fastestLap: String get() = attributes.fastestLap
        val session: SessionSummarySession? get() = attributes.session
        val likes: String? get() = attributes.likes
        val liked: Boolean get() = attributes.liked
        /**
         * Reads the same slot as the inherited primaryLink, so both always return the same link.
         */
        val deepLink: FeedItemAction.DeepLink? get() = base.attributeLinks?.primary
    }

    data class Standings(
        override val base: FeedItemBase,
        override val attributes: StandingsAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        /**
         * Driver and team standings are kept as two independent lists, so either one can be empty
         * without affecting the other.
         */
        val drivers: ImmutableList<DriverStanding> get() = attributes.drivers
        val teams: ImmutableList<TeamStanding> get() = attributes.teams
        val likes: String? get() = attributes.likes
        val liked: Boolean get() = attributes.liked
    }

    data class TrackMap(
        override val base: FeedItemBase,
        override val attributes: TrackMapAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val subtitle: String? get() = attributes.subtitle
        val trackLayers: TrackLayers get() = attributes.trackLayers
        /**
         * trackTable is optional rich text shown beside the layered track map, and it is null when
         * attributes has none.
         */
        val trackTable: ContentBlock.RichText? get() = attributes.trackTable
        val likes: String? get() = attributes.likes
        val liked: Boolean get() = attributes.liked
    }

    data class TrackStats(
        override val base: FeedItemBase,
        override val attributes: TrackStatsAttributes,
    ) : FeedItem {
        val title: String get() = attributes.title
        val wins: Statistic? = attributes.wins
        val poles: Statistic? = attributes.poles
        val podiums: Statistic? = attributes.podiums
        /**
         * Follows the same pattern as HeroDriverProfileCard.stats, in the order wins, poles,
         * podiums. With only poles set, it yields a one-element list.
         */
        val stats: ImmutableList<Statistic> get() = listOfNotNull(wins, poles, podiums).toImmutableList()
    }

    data class UpgradeBannerCard(
        override val base: FeedItemBase,
        override val attributes: UpgradeBannerCardAttributes,
    ) : FeedItem {
        val strapline: String get() = attributes.strapline
        val description: String get() = attributes.description
        val imageUrl: String get() = attributes.imageUrl
        /**
         * Both colours are kept as raw strings, and no parsing happens here.
         */
        val bgColour: String get() = attributes.bgColour
        val fgColour: String get() = attributes.fgColour
    }

    data class Video(
        override val base: FeedItemBase,
        override val attributes: VideoAttributes,
    ) : FeedItem {
        val videoId: String get() = attributes.videoId
        val title: String get() = attributes.title
        val subtitle: String? get() = attributes.subtitle
        val likes: String? get() = attributes.likes
        val liked: Boolean get() = attributes.liked
        val thumbnailUrl: String get() = attributes.thumbnailUrl
        /**
         * duration and thumbnailUrl are plain strings, with no conversion in this type.
         */
        val duration: String get() = attributes.duration
    }

    /**
     * The abstract override narrows attributes to WebExperienceAttributes, so every subclass must
     * supply that type. That lets webExperienceItem read it without a cast.
     */
    sealed class WebExperience() : FeedItem {
        abstract override val attributes: WebExperienceAttributes
        val webExperienceItem: WebExperienceItem get() = attributes.webExperienceItem
    }
}
