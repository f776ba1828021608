package com.alviren.mclaren.presentation.feed

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.MembershipBenefits
import com.alviren.mclaren.domain.feed.model.MembershipHeader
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
 * FeedItem is the composable's receiver, so the lint check on unstable receivers is suppressed for
 * this function.
 */
@SuppressLint("ComposeUnstableReceiver")
@Composable
fun FeedItem.Render(context: FeedItemRenderContext) {
    // Each item type maps to one card, and context only supplies callbacks, flags and display
    // state. This when has no else, so a type without a branch here renders nothing.
    when (this) {
        is FeedItem.Poll -> PollCard(
            poll = this
        )

        is FeedItem.Quiz -> QuizCard(this)

        is FeedItem.Video -> FeedVideoView(
            model = this,
            onAction = context.onAction,
            showEngagement = context.showEngagement,
        )

        is FeedItem.ImageCarousel -> with(context) {
            // Inside with(context) the plain this is the render context, so the carousel item must
            // be passed as this@Render.
            ImageCarouselView(
                carousel = this@Render,
                onAction = onAction,
                showEngagement = showEngagement,
                showImageViewer = showImageViewer,
                focusedCarouselState = focusedCarouselState,
            )
        }

        // The second callback is a no-op here
        is FeedItem.Article -> ArticleCard(
            this,
            { },
            context.onAction,
            showEngagement = context.showEngagement,
            showImageViewer = context.showImageViewer,
        )

        is FeedItem.ArticleCarousel -> ArticleCarouselCard(
            model = this,
            onAction = context.onAction,
        )

        is FeedItem.RelatedArticles -> RelatedArticlesCard(
            model = this,
            onAction = context.onAction
        )

        is FeedItem.DriverQuote -> DriverQuoteCard(
            model = this,
            showEngagement = context.showEngagement
        )

        is FeedItem.PromoBanner -> PromoBannerCard(
            model = this,
            onAction = context.onAction
        )

        is FeedItem.TrackMap -> TrackMapCard(
            model = this,
            onAction = context.onAction
        )

        is FeedItem.TrackStats -> TrackStatsCard(
            model = this
        )

        is FeedItem.Standings -> RenderStandings(
            standings = this,
            uiState = context,
        )

        is FeedItem.SessionSummary -> SessionSummaryCard(
            model = this,
            showEngagement = context.showEngagement,
        )

        is FeedItem.HeroCard -> RenderHeroCard(
            card = this,
            uiState = context,
        )

        is FeedItem.HeroDriverProfileCard -> HeroDriverProfileCard(
            model = this,
            onAction = context.onAction
        )

        is FeedItem.DriverProfileCarouselCard -> DriverProfileCarouselCard(
            model = this,
            onAction = context.onAction
        )

        is FeedItem.CompetitionEntryCard -> CompetitionCard(this, context.onAction)

        is FeedItem.UpgradeBannerCard -> UpgradeBannerCard(
            model = this,
            onAction = context.onAction
        )

        is FeedItem.MerchandiseCard -> MerchandiseCard(
            model = this,
            onAction = context.onAction
        )

        is FeedItem.MerchandiseItemCard -> MerchandiseItemCard(
            this,
            onAction = context.onAction
        )

        is FeedItem.SocialMediaCard -> SocialMediaCard(
            model = this
        )

        is FeedItem.Schedule -> ScheduleCard(
            model = this,
            onAction = context.onAction
        )

        is FeedItem.PartnerGrid -> PartnerGridCard(
            partnerGrid = this,
            onAction = context.onAction
        )

        is FeedItem.InlineArticle -> InlineArticleCard(
            article = this,
            onClick = {
                InlineArticleActionHandler(context).handleClick(it)
            }
        )

        is MembershipHeader -> MembershipHeaderView(this)

        is MembershipBenefits -> MemberBenefits(
            benefits = this
        )

        is FeedItem.ProfileHero -> ProfileHeroCard(this)

        is FeedItem.MembershipHero -> MembershipHeroCard(
            item = this
        )

        is FeedItem.OnboardingImageCarousel -> OnboardingImageCarouselView(
            feedItem = this
        )

        is FeedItem.ListItemCard -> FeaturedLinkCard(card = this, onAction = context.onAction)

        is FeedItem.RaceWeekendSessions -> RaceWeekendSessionsCard(
            item = this,
            onAction = { FeedItemInteractionHandler(context)(it) }
        )
    }
}

/**
 * The same HeroCard item takes a different layout per feed. Which layout is used depends on
 * uiState.feedContext, not on the card.
 */
@Composable
private fun RenderHeroCard(
    card: FeedItem.HeroCard,
    uiState: FeedItemRenderContext,
) {
    // Every FeedContext value is listed, and STANDINGS is set to Unit on purpose. Unlike
    // RenderStandings, there is no else branch, so each context's hero choice is stated
    // explicitly.
    when (uiState.feedContext) {
        // HOME, RACING and GRAND_PRIX also pass heroCardDisplayState. SCHEDULE gets only the card
        // and onAction.
        FeedContext.HOME -> HeroCardView(
            card = card,
            heroCardDisplayState = uiState.heroCardDisplayState,
            onAction = uiState.onAction,
        )

        FeedContext.RACING -> RacingHeroView(
            card = card,
            heroCardDisplayState = uiState.heroCardDisplayState,
            onAction = uiState.onAction,
        )

        FeedContext.SCHEDULE -> ScheduleHero(card, uiState.onAction)
        // In this feed a hero card item emits no UI at all.
        FeedContext.STANDINGS -> Unit // Not applicable here
        FeedContext.GRAND_PRIX -> GPHero(
            card,
            uiState.onAction,
            heroCardDisplayState = uiState.heroCardDisplayState
        )
    }
}

/**
 * Standings cards are drawn only in the HOME and RACING feeds. Each feed uses its own card and its
 * own action handler.
 */
@Composable
private fun RenderStandings(
    standings: FeedItem.Standings,
    uiState: FeedItemRenderContext
) {
    // The else branch covers SCHEDULE, STANDINGS, GRAND_PRIX and any context added later, and all
    // of them emit nothing. A new context that should show standings needs its own branch.
    when (uiState.feedContext) {
        // A StandingsActionHandler is created on each action from the whole render context. It is
        // not kept across recompositions.
        FeedContext.HOME -> StandingsCard(
            standings = standings,
            onAction = { StandingsActionHandler(uiState)(it) }
        )
        // RACING routes actions through RacingStandingsActionHandler rather than the HOME handler,
        // so the two feeds can react differently to the same standings interaction.
        FeedContext.RACING -> RacingStandingsCard(
            standings = standings,
            onAction = { RacingStandingsActionHandler(uiState)(it) }
        )
        else -> Unit
    }
}
