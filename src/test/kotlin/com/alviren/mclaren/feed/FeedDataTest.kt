package com.alviren.mclaren.feed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.data.apis.feed.cache.FeedCache
import com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoMapper
import com.alviren.mclaren.data.apis.feed.mapper.cards.ImageCardItemMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityDtoWithIncluded
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ImageCardPayloadDto
import com.alviren.mclaren.data.apis.feed.registry.CombinedJsonApiRegistry
import com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.isNotFound
import com.alviren.mclaren.domain.auth.usecase.RefreshSessionUseCase
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.domain.feed.model.EventResult
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardType
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.feed.repository.ActivityRepository
import com.alviren.mclaren.domain.feed.repository.ClubFeed
import com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCase
import com.alviren.mclaren.domain.feed.usecase.FetchActivityUseCase
import com.alviren.mclaren.domain.feed.usecase.FetchDynamicPageContentUseCase
import com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCase
import com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCase
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.testing.withMainLooper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feed data jobs through the app's Koin graph and use cases, with the stand-in API server. */
class FeedDataTest : AuthAppTest() {

    /**
     * Every request in these tests goes to StandIns.api, and its request log is what offsets and
     * the path checks read.
     */
    override val api get() = StandIns.api

    /**
     * Presents the paged feed as a list does, on one thread, reading its first and last items until the mediator has
     * no next page and every cached item is shown (a generation that starts at the last read page fetches the pages
     * before it only when its first item is read).
     */
    private fun loadAllPages(feed: Flow<PagingData<FeedItem>>): List<FeedItem> = withMainLooper {
        // A single-threaded view of Dispatchers.Default stands in for a UI main thread. The
        // presenter's own work and every read of it then stay on one thread.
        val ui = Dispatchers.Default.limitedParallelism(1)
        // Events are ignored because only the presenter's item list and load states are read.
        val presenter = object : PagingDataPresenter<FeedItem>(ui) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<FeedItem>) = Unit
        }
        // collectLatest drops the previous generation when a new PagingData arrives, for example
        // after the mediator refreshes.
        val collecting = launch(Dispatchers.Default) { feed.collectLatest { presenter.collectFrom(it) } }
        try {
            // The whole paging run gets 60 s, after which withTimeout throws and fails the test.
            withTimeout(60_000) {
                val cache = koin<FeedCache>()
                while (true) {
                    // Suspends until a load-state set arrives in which nothing is Loading,
                    // skipping the null states the presenter has before its first load.
                    val states = presenter.loadStateFlow.filterNotNull().first { it.isIdle() }
                    // The run is done only when the mediator has no next page and the presenter
                    // shows as many items as the cache holds. With the home feed that means all 60
                    // kept items.
                    if (states.mediator?.append?.endOfPaginationReached == true && presenter.size == cache.getItemCount()) break
                    // Reading an index through get sends Paging an access hint. Reading the first
                    // and the last item asks for loads at both ends. This must run on the
                    // presenter's thread.
                    withContext(ui) { if (presenter.size > 0) { presenter[0]; presenter[presenter.size - 1] } }
                    // The pause gives the hinted load time to start, so the next idle check does
                    // not simply see the same idle state again.
                    delay(50)
                }
            }
        } finally {
            // Cancelled in finally, so a timeout or failure does not leave the collector running
            // after the test.
            collecting.cancel()
        }
        // The snapshot's items leave out placeholders and give only the loaded items in presented
        // order.
        presenter.snapshot().items
    }

    /**
     * A null mediator leaves only the source's refresh and append to check.
     */
    private fun CombinedLoadStates.isIdle() = listOfNotNull(refresh, append, mediator?.refresh, mediator?.append)
        .none { it is LoadState.Loading }

    /**
     * Any response other than Success fails the test here with a ClassCastException.
     */
    private fun <T> ApiResponse<T>.data(): T = (this as ApiResponse.Success).data

    /**
     * Takes the first ClubFeed the flow emits. The !! fails the test if the use case returns no
     * flow.
     */
    private fun club(): ClubFeed = withMainLooper { koin<GetClubFeedUseCase>()()!!.first() }

    /**
     * Decodes nothing but the URL-encoded page[offset] parameter. A request without it maps to
     * null, so three pages read as listOf(null, "30", "60").
     */
    private fun offsets(path: String) = api.requests.filter { it.path == path }
        .map { Regex("page%5Boffset%5D=(\\d+)").find(it.query.orEmpty())?.groupValues?.get(1) }

    @Test
    fun `the home feed loads page after page into feed items and keeps them in the cache`() {
        // an hour before the stand-in's start its Monaco race is still to come: the hero is its build-up
        api.setRaceCentreClock(Duration.ofHours(-1))
        // The home feed goes through the full paging path, mediator and cache included, unlike the
        // racing feed below.
        val items = loadAllPages(koin<ActivityFeedUseCase>().execute(Unit))

        // three pages of 30, following the next links; cards of unknown kinds or with blank required fields left out
        assertEquals(listOf(null, "30", "60"), offsets("cms/activities"))
        assertEquals(HOME_IDS, items.map { it.id })
        // The cache holds exactly what was presented, in the same order.
        assertEquals(items, withMainLooper { koin<FeedCache>().getAllItems() })

        val hero = items.first() as FeedItem.HeroCard
        // An hour before the start, the hero is live with the build-up wrapped, and it carries the
        // live session content ready for later.
        assertEquals(HeroCardType.LIVE, hero.heroType)
        assertEquals(HeroCardWrappedType.SESSION_BUILDUP, hero.wrappedItemType)
        assertEquals(HeroCardWrappedType.SESSION_LIVE, hero.liveWrappedContent?.wrappedItemType)
        val article = items.single { it.id == "article-1" } as FeedItem.Article
        // The primary link keeps its relative path, and the like count arrives already formatted.
        assertEquals("/articles/en/article-1", article.primaryLink?.url)
        assertEquals("1.5k", article.likes)
        val social = items.single { it.id == "social-1" } as FeedItem.SocialMediaCard.Content
        assertTrue(social.socialPlatform is SocialPlatform.Instagram)
    }

    @Test
    fun `the racing feed maps the cards its screen lists`() {
        // The racing feed is a single response rather than a paged flow, so data() unwraps it
        // directly.
        val items = withMainLooper { koin<RacingFeedUseCase>()() }.data()

        assertEquals(RACING_IDS, items.map { it.id })
        val hero = items.first() as FeedItem.HeroCard
        assertEquals(HeroCardWrappedType.SESSION_REVIEW, hero.wrappedItemType)
        assertEquals("QUALIFYING REVIEW", hero.title)
        val standings = items.single { it is FeedItem.Standings } as FeedItem.Standings
        // Standings keep the order the server sends its drivers in.
        assertEquals(listOf("driver-lando", "driver-max", "driver-oscar", "driver-charles"), standings.attributes.drivers.map { it.driverId })
    }

    @Test
    fun `the club feed is mapped for the signed-in user and their tier`() {
        launchMain()
        club().let { anonymous ->
            assertEquals(false, anonymous.isLoggedIn)
            // A guest gets the membership hero in place of a profile hero.
            assertEquals(listOf("membership-hero-1", "upgrade-club", "article-5", "article-6"), anonymous.items.map { it.id })
        }

        signIn()
        val free = club()
        assertTrue(free.isLoggedIn)
        assertEquals("Club", free.screenTitle)
        // A signed-in free user gets the profile hero and still sees the upgrade card.
        assertEquals(listOf("profile-hero-1", "upgrade-club", "article-5", "article-6"), free.items.map { it.id })
        assertEquals(profile().givenName, (free.items.first() as FeedItem.ProfileHero).attributes.givenName)
        // article-5 stays listed for the free user but is marked as needing the paid tier.
        assertEquals(Tier.PAID, free.items.single { it.id == "article-5" }.requiredUserTier)

        // The server's tier changes only after a session refresh, which then drops the upgrade
        // card from the club feed.
        api.setTier("paid")
        withMainLooper { koin<RefreshSessionUseCase>().invoke() }
        assertEquals(listOf("profile-hero-1", "article-5", "article-6"), club().items.map { it.id })
    }

    @Test
    fun `a dynamic page is fetched by its URL with its title, rounds and cards`() {
        // A dynamic page is fetched by its path alone, and data() fails the test on any
        // non-success response.
        val schedule = withMainLooper { koin<FetchDynamicPageContentUseCase>()("/screens/en/racing/formula-1/current/schedule") }.data()

        assertEquals("SCHEDULE", schedule.title)
        // The rounds text is kept as the server sends it.
        assertEquals("7/24", schedule.rounds)
        val events = (schedule.items[0] as FeedItem.Schedule).attributes.events
        assertEquals(listOf("monaco", "silverstone", "spa"), events.map { it.slug })
        assertEquals(listOf(EventResult("NOR", "1")), events[0].results)
        assertEquals("/screens/en/racing/formula-1/current/grand-prix/monaco", events[0].linkUrl)
        val weekend = schedule.items[1] as FeedItem.RaceWeekendSessions
        assertEquals(5, weekend.attributes.raceWeekend.trackSessions.size)

        val grandPrix = withMainLooper { koin<FetchDynamicPageContentUseCase>()("/screens/en/racing/formula-1/current/grand-prix/monaco") }.data()
        assertEquals("MONACO GRAND PRIX", grandPrix.title)
        // A page without rounds maps them to null.
        assertNull(grandPrix.rounds)
        assertEquals(listOf("rws-monaco", "track-stats-monaco", "session-summary-monaco", "article-2"), grandPrix.items.map { it.id })
    }

    @Test
    fun `a single activity is fetched by id, and a hero card refreshes from its refresh URL`() {
        api.setRaceCentreClock(Duration.ofHours(-1))
        val hero = withMainLooper { koin<ActivityRepository>().fetchActivityBy("hero-home") }.data() as FeedItem.HeroCard
        // Fetching by id requests the activity's own path on the server.
        assertEquals("cms/activities/hero-home", api.requests.last().path)
        assertEquals("PT30S", hero.refreshFrequency)
        assertEquals("/cms/activities/hero-home", hero.refreshUrl)

        // The refresh URL fetches the same card again, equal to the first, which the server log
        // shows as a second request to the same path.
        val refreshed = withMainLooper { koin<FetchActivityUseCase>()(hero.refreshUrl!!) }.data()
        assertEquals(hero, refreshed)
        assertEquals(listOf("cms/activities/hero-home", "cms/activities/hero-home"), api.requests.map { it.path }.filter { it.startsWith("cms/") })

        // An unknown id gives a not-found response rather than an exception.
        assertTrue(withMainLooper { koin<ActivityRepository>().fetchActivityBy("no-such-card") }.isNotFound)
    }

    @Test
    fun `a track card is mapped once its three layers have preloaded from the media host`() {
        // each layer's preload has 500 ms: in a fresh sandbox the first may run out, and the card waits for a later fetch
        val track = withMainLooper {
            // The retry loop is capped at 30 s, so a preload that never succeeds fails the test
            // instead of hanging it.
            withTimeout(30_000) {
                var item: FeedItem? = null
                // A failed response or any card other than a TrackMap maps to a non-TrackMap value
                // and the fetch is repeated.
                while (item !is FeedItem.TrackMap) item = (koin<ActivityRepository>().fetchActivityBy("track-1") as? ApiResponse.Success)?.data
                item as FeedItem.TrackMap
            }
        }
        assertEquals("Circuit de Monaco", track.title)
        val layers = listOf("base", "corners", "sectors").map { "media/track/$it.png" }
        // Layer URLs are absolute on the server's base URL, in base, corners, sectors order.
        assertEquals(layers.map { "${api.url}/$it" }, with(track.trackLayers) { listOf(baseLayer, cornersLayer, sectorsLayer) }.map { it?.url })
        // All three layers were actually downloaded from the server.
        assertTrue(api.requests.map { it.path }.containsAll(layers))
    }

    @Test
    fun `an activity of an unknown kind is skipped and one with a blank required field fails its validation`() {
        val json = koin<Json>()
        // Fetches the raw home-feed document, so single activities can be decoded and mapped
        // outside the repository.
        val document = withMainLooper { koin<ActivityFeedRemoteDataSource>().fetchActivityFeedByUrl("cms/activities?content[type]=home") }.data()
        val included = CombinedJsonApiRegistry.decodeList<Resource>(document.included, json)
        // Activities are keyed by id so the two bad ones can be picked out directly.
        val activities = CombinedJsonApiRegistry.decodeList<ActivityItemDto>(document.data, json).associateBy { it.id }

        val unknown = activities.getValue("unknown-1")
        assertEquals(ActivityKindDto.Unknown, unknown.attributes?.kind)
        // The activity mapper returns null for an Unknown kind, and the repository leaves that
        // card out.
        assertNull(withMainLooper { koin<ActivityDtoMapper>().map(ActivityDtoWithIncluded(unknown, included, profile())) })

        val blank = activities.getValue("blank-1")
        val result = withMainLooper {
            // The image card mapper is called directly with this activity's attributes, the
            // included resources and the current profile.
            koin<ImageCardItemMapper>().map("blank-1", "", null, blank.attributes!!, blank, included, profile())
        }
        // The failure names both the payload class and the missing field, title.
        assertEquals(
            ActivityItemMapResult.Failure(FailureDetails.RequiredPropertyMissing(ImageCardPayloadDto::class, "title")),
            result,
        )
        // the cards around them are kept
        val page = withMainLooper { koin<ActivityRepository>().fetchActivitiesPage() }.data()
        // A full page fetch still succeeds and leaves out only these two cards.
        assertTrue(page.items.none { it.id == "unknown-1" || it.id == "blank-1" })
    }

    companion object {
        private val RACING_IDS = listOf(
            "hero-racing", "standings-racing", "schedule-racing", "drivers-racing", "hero-driver-racing",
            "session-summary-racing", "rws-racing", "track-stats-racing", "article-2",
        )
        /**
         * 27 named cards plus art-2 to art-34 make 60 items, the ones kept from three pages of 30.
         */
        private val HOME_IDS = listOf(
            "hero-home", "article-1", "article-5", "carousel-1", "img-1", "imgc-1", "video-1", "poll-1", "quiz-1", "quote-1", "promo-1",
            "merch-1", "merch-item-solo", "standings-1", "track-stats-1", "session-summary-1", "competition-1",
            "schedule-1", "partner-grid-1", "upgrade-1", "inline-1", "drivers-carousel-1", "hero-driver-1",
            "related-1", "list-1", "rws-1", "social-1",
        ) + (2..34).map { "art-$it" }
    }
}
