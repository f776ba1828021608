package com.alviren.mclaren.feed

import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardState
import com.alviren.mclaren.domain.feed.repository.ActivityRepository
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.domain.navigation.usecase.NavigationResult
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.testing.withMainLooper
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The hero card's state and a card tap through the app's Koin graph, with the stand-in API server. */
class HeroCardTest : AuthAppTest() {

    override val api get() = StandIns.api

    /** The hero an hour before the stand-in's start, its Monaco race still to come: the race's build-up. */
    private fun heroCard(): FeedItem.HeroCard {
        // The clock must be set before the fetch, because the server builds the card from it.
        api.setRaceCentreClock(Duration.ofHours(-1))
        // The casts fail the test if the fetch fails or returns some other card kind.
        return (withMainLooper { koin<ActivityRepository>().fetchActivityBy("hero-home") } as ApiResponse.Success).data as FeedItem.HeroCard
    }

    @Test
    fun `a hero card whose countdown ran out turns live and refreshes from its refresh URL`() {
        val hero = heroCard()
        val model = koin<HeroCardViewModel>()
        try {
            val live = withMainLooper {
                withTimeout(20_000) {
                    // Tracking starts inside the timeout, so a state that never turns live fails
                    // within 20 s.
                    model.startTracking(hero)
                    // Waits for the first emitted display state that is Live.
                    model.displayState.first { it.state is HeroCardState.Live }
                }
            }
            // the buildup's countdown target is past: the card's live content takes its place, and PT30S polls
            assertEquals(HeroCardState.Live(true), live.state)
            assertEquals(hero.liveWrappedContent, live.heroCard?.wrappedContent)
            assertTrue(live.shouldShowStickyHeader)
            withMainLooper {
                withTimeout(20_000) {
                    // Two requests mean one from heroCard and at least one from the card's own
                    // refresh poll.
                    while (api.requests.count { it.path == "cms/activities/hero-home" } < 2) delay(20)
                }
            }
        } finally {
            // Stopping through HeroCardStateManager also runs when an assertion above fails.
            withMainLooper { koin<HeroCardStateManager>().stopTracking() }
        }
    }

    @Test
    fun `a tap on the hero card or a merchandise item goes where its link says`() {
        val hero = heroCard()
        // The tap goes through the same use case that the feed's actions use.
        val result = withMainLooper { koin<HandleFeedItemNavigationUseCase>()(HeroCardActions.OnHeroCardClicked(hero)) }
        // The hero's link leads to the Monaco grand-prix screen path.
        assertEquals(NavigationResult.Navigate("/screens/en/racing/formula-1/current/grand-prix/monaco"), result)

        // a product on the shop's base URL opens in the shop tab
        val helmet = (withMainLooper { koin<ActivityRepository>().fetchActivityBy("merch-item-solo") } as ApiResponse.Success).data as FeedItem.MerchandiseItemCard
        val shop = withMainLooper { koin<HandleFeedItemNavigationUseCase>()(MerchandiseActions.OnMerchandiseItemClicked(helmet, helmet.title, helmet.id)) }
        // The product URL is wrapped, encoded, in the Shop deep link, so it opens in the shop tab.
        assertEquals(NavigationResult.Navigate(AppDeepLinks.Shop.withEncodedUrl("${api.url}/shop/products/helmet").uri.uri), shop)
    }
}
