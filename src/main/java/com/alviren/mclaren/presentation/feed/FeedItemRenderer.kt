/*
 * Maps each feed item to the composable that draws it, using the callbacks and display state
 * carried in the render context. Render switches on the item's concrete type. Most branches hand
 * the item and the context's onAction to one card. Hero cards and standings instead go through
 * private helpers that also switch on the context's feedContext, so the same item can use a
 * different layout, or draw nothing, depending on which feed shows it. Cards that report plain
 * link clicks get a lambda that wraps the link in a LinkInteraction before passing it to onAction.
 */
package com.alviren.mclaren.presentation.feed

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.MembershipBenefits
import com.alviren.mclaren.domain.feed.model.MembershipHeader
import com.alviren.mclaren.domain.navigation.interaction.LinkInteraction
import com.alviren.mclaren.presentation.feed.article.ArticleCard
import com.alviren.mclaren.presentation.feed.article.ArticleCarouselCard
import com.alviren.mclaren.presentation.feed.article.RelatedArticlesCard
import com.alviren.mclaren.presentation.feed.benefits.MemberBenefits
import com.alviren.mclaren.presentation.feed.featuredlink.FeaturedLinkCard
import com.alviren.mclaren.presentation.feed.herocard.HeroCardView
import com.alviren.mclaren.presentation.feed.imagecarousel.ImageCarouselView
import com.alviren.mclaren.presentation.feed.model.FeedContext
import com.alviren.mclaren.presentation.feed.model.FeedItemRenderContext
import com.alviren.mclaren.presentation.feed.onboarding.OnboardingImageCarouselView
import com.alviren.mclaren.presentation.feed.partnergrid.PartnerGridCard
import com.alviren.mclaren.presentation.feed.poll.PollCard
import com.alviren.mclaren.presentation.feed.profile.MembershipHeroCard
import com.alviren.mclaren.presentation.feed.profile.ProfileHeroCard
import com.alviren.mclaren.presentation.feed.quiz.QuizCard
import com.alviren.mclaren.presentation.feed.raceweekend.RaceWeekendSessionsCard
import com.alviren.mclaren.presentation.feed.racing.RacingHeroView
import com.alviren.mclaren.presentation.feed.racing.driver.DriverProfileCarouselCard
import com.alviren.mclaren.presentation.feed.racing.driver.HeroDriverProfileCard
import com.alviren.mclaren.presentation.feed.racing.gp.GPHero
import com.alviren.mclaren.presentation.feed.racing.schedule.ScheduleHero
import com.alviren.mclaren.presentation.feed.schedule.ScheduleCard
import com.alviren.mclaren.presentation.feed.sessionsummary.SessionSummaryCard
import com.alviren.mclaren.presentation.feed.social.SocialMediaCard
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.StandingsCard
import com.alviren.mclaren.presentation.feed.standings.snapshot.racing.RacingStandingsCard
import com.alviren.mclaren.presentation.feed.trackmap.TrackMapCard
import com.alviren.mclaren.presentation.feed.video.FeedVideoView
import com.alviren.mclaren.toolkit.membershipheader.MembershipHeaderView
import com.alviren.mclaren.toolkit.richtext.InlineArticleCard
import com.alviren.mclaren.toolkit.statistics.TrackStatsCard

/**
 * Render is an extension on FeedItem, so the item is the composable's receiver; the annotation
 * silences the lint check named here, which flags that receiver.
 */
@SuppressLint("ComposeUnstableReceiver")
@Composable
fun FeedItem.Render(context: FeedItemRenderContext) {
    // Every branch calls exactly one composable and passes the item itself as this.
    // MembershipHeader and MembershipBenefits are matched as their own imported types, not as
    // types nested in FeedItem. Context flags such as showEngagement and showImageViewer reach
    // only the branches that pass them on, here the image carousel and the article card.
    when (this) {
        is FeedItem.Poll -> PollCard(
            poll = this
        )

        is FeedItem.Quiz -> QuizCard(this)

        is FeedItem.Video -> FeedVideoView(
            item = this,
            onAction = context.onAction,
        )

        is FeedItem.ImageCarousel -> with(context) {
            // Inside with(context), a bare this means the context, so the item has to be named as
            // this@Render. onAction, showImageViewer and focusedCarouselState are read from the
            // context. showImageViewer is passed as enableFocus, so it decides whether the
            // carousel can be focused.
            ImageCarouselView(
                carousel = this@Render,
                interactionHandler = onAction,
                enableFocus = showImageViewer,
                focusedState = focusedCarouselState,
            )
        }

        // The second callback is a no-op here
        is FeedItem.Article -> ArticleCard(
            this,
            { },
            context.onAction,
            showDetails = context.showEngagement,
            isClickable = context.showImageViewer,
        )

        is FeedItem.ArticleCarousel -> ArticleCarouselCard(
            articleCarousel = this,
            onAction = context.onAction,
        )

        is FeedItem.RelatedArticles -> RelatedArticlesCard(
            feedItem = this,
            onAction = context.onAction
        )

        is FeedItem.DriverQuote -> DriverQuoteCard(
            driverQuote = this,
        )

        is FeedItem.PromoBanner -> PromoBannerCard(
            promoBanner = this,
            onAction = context.onAction
        )

        is FeedItem.TrackMap -> TrackMapCard(
            trackMap = this,
            onAction = context.onAction
        )

        is FeedItem.TrackStats -> TrackStatsCard(
            item = this
        )

        is FeedItem.Standings -> RenderStandings(
            standings = this,
            uiState = context,
        )

        is FeedItem.SessionSummary -> SessionSummaryCard(
            item = this,
        )

        is FeedItem.HeroCard -> RenderHeroCard(
            card = this,
            uiState = context,
        )

        is FeedItem.HeroDriverProfileCard -> HeroDriverProfileCard(
            heroCard = this,
            onAction = context.onAction
        )

        is FeedItem.DriverProfileCarouselCard -> DriverProfileCarouselCard(
            driverProfileCarouselCard = this,
            onAction = context.onAction
        )

        is FeedItem.CompetitionEntryCard -> CompetitionCard(this, context.onAction)

        is FeedItem.UpgradeBannerCard -> UpgradeBannerCard(
            item = this,
            onAction = context.onAction
        )

        is FeedItem.MerchandiseCard -> MerchandiseCard(
            merchandiseCard = this,
            onAction = context.onAction
        )

        is FeedItem.MerchandiseItemCard -> MerchandiseItemCard(
            this,
            onItemClick = context.onAction
        )

        is FeedItem.SocialMediaCard -> SocialMediaCard(
            item = this
        )

        is FeedItem.Schedule -> ScheduleCard(
            schedule = this,
            onAction = context.onAction
        )

        is FeedItem.PartnerGrid -> PartnerGridCard(
            partnerGrid = this,
            onAction = context.onAction
        )

        is FeedItem.InlineArticle -> InlineArticleCard(
            item = this,
            onLinkClick = { context.onAction(LinkInteraction(it)) }
        )

        is MembershipHeader -> MembershipHeaderView(this)

        is MembershipBenefits -> MemberBenefits(
            benefits = this
        )

        is FeedItem.ProfileHero -> ProfileHeroCard(this)

        is FeedItem.MembershipHero -> MembershipHeroCard(
            heroCard = this
        )

        is FeedItem.OnboardingImageCarousel -> OnboardingImageCarouselView(
            item = this
        )

        is FeedItem.ListItemCard -> FeaturedLinkCard(feedItem = this, onAction = context.onAction)

        is FeedItem.RaceWeekendSessions -> RaceWeekendSessionsCard(
            raceWeekendSessions = this,
            onLinkClick = { context.onAction(LinkInteraction(it)) }
        )
    }
}

/**
 * Picks a hero layout from the feed in which the card appears. HOME, RACING and GRAND_PRIX also
 * receive heroCardDisplayState, while SCHEDULE gets only the card and the action callback.
 */
@Composable
private fun RenderHeroCard(
    card: FeedItem.HeroCard,
    uiState: FeedItemRenderContext,
) {
    // No else branch is used, so each FeedContext value is listed. Adding a new value to
    // FeedContext means this when must get a branch for it, while RenderStandings below would
    // quietly draw nothing for that value.
    when (uiState.feedContext) {
        // The home hero view takes the callback under the name onInteraction, while the other hero
        // views name it onAction.
        FeedContext.HOME -> HeroCardView(
            heroCard = card,
            state = uiState.heroCardDisplayState,
            onInteraction = uiState.onAction,
        )

        // The racing feed uses its own hero view but receives the same card, display state and
        // callback as HOME.
        FeedContext.RACING -> RacingHeroView(
            heroCard = card,
            state = uiState.heroCardDisplayState,
            onAction = uiState.onAction,
        )

        // The schedule hero takes the card and callback by position and no display state.
        FeedContext.SCHEDULE -> ScheduleHero(card, uiState.onAction)
        // A hero card in the STANDINGS feed emits no UI at all.
        FeedContext.STANDINGS -> Unit // Not applicable here
        // The card and callback are passed by position and the display state by name.
        FeedContext.GRAND_PRIX -> GPHero(
            card,
            uiState.onAction,
            state = uiState.heroCardDisplayState
        )
    }
}

/**
 * Standings cards are drawn only in the HOME and RACING feeds. Each feed uses its own card.
 */
@Composable
private fun RenderStandings(
    standings: FeedItem.Standings,
    uiState: FeedItemRenderContext
) {
    // The else branch covers SCHEDULE, STANDINGS, GRAND_PRIX and any value added later. For
    // example, a Standings item rendered with feedContext STANDINGS draws nothing through this
    // function.
    when (uiState.feedContext) {
        // HOME and RACING receive the same standings item and the same callback; only the card
        // composable differs.
        FeedContext.HOME -> StandingsCard(
            standings = standings,
            onAction = uiState.onAction
        )
        // RACING takes the racing layout of the same standings.
        FeedContext.RACING -> RacingStandingsCard(
            standings = standings,
            onAction = uiState.onAction
        )
        else -> Unit
    }
}
