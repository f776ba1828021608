package com.alviren.mclaren.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.consent.api.model.ConsentCategory
import com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import com.dorsalin.sdk.Dorsalin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** The engagement SDK as the app starts it, and the sessions and screen views it is given. */
@RunWith(AppTestRunner::class)
class EngagementJobsTest {

    private val host get() = StandIns.api.engagement

    /**
     * Clears the host's recorded events so events from an earlier test can't match.
     */
    @Before
    fun setUp() = StandIns.api.reset()

    @After
    fun tearDown() {
        // The observer sits on the process-wide lifecycle, which outlives Koin. Removing it keeps
        // a later test's lifecycle changes away from this test's instance.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(koin<AnalyticsLifecycleObserver>())
        stopKoin()
    }

    /**
     * Resolves from the global Koin that the app started.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** The events of this device's customer that reached the engagement host, after waiting for [expected]. */
    private fun hostEvents(expected: (List<String>) -> Boolean): List<String> {
        // Fails at once if the SDK has no customer cookie, since events are matched by it.
        val cookie = checkNotNull(Dorsalin.customerCookie)
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            val events = host.events().filter { it.cookie == cookie }
                .map { it.type + (it.properties["screen_name"]?.let { name -> ":$name" } ?: "") }
            // Past the 5 s deadline it returns what it has instead of failing, so the later
            // assertion reports the mismatch.
            if (expected(events) || System.currentTimeMillis() > deadline) return events
            // Polls every 100 ms.
            Thread.sleep(100)
        }
    }

    @Test
    fun `the engagement SDK starts with the app and gets sessions and screen views only once analytics consent is given`() {
        assertTrue(koin<BloomreachSdkInitializer>().isInitialized())
        assertNotNull(Dorsalin.customerCookie)

        // the app is in the foreground, and a screen is viewed before any consent
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Moving the registry to RESUMED puts the app in the foreground for the analytics
        // lifecycle observer.
        process.currentState = Lifecycle.State.RESUMED
        // This view comes before consent and must never reach the host: the final list has no
        // "screen_view:Home".
        koin<Analytics>().trackScreenView(ScreenViewData.home)

        val consent = koin<ConsentDataSource>()
        runBlocking {
            withTimeout(5_000) {
                // Waits for consent to finish loading before changing it.
                consent.isInitialized().first { it }
                // Granting PERFORMANCE is what the next line waits to see as analytics permission.
                assertTrue(consent.updateConsent(ConsentCategory.PERFORMANCE, true).isSuccess)
                consent.consentState.first { it.canTrackAnalytics() }
            }
        }
        // consent reaches the analytics asynchronously; the first screen view let through sends the session start
        // kept back until then, and itself
        val analytics = koin<Analytics>()
        // The predicate has a side effect. Every poll that hasn't yet seen "screen_view:Club"
        // tracks another Club view, so one is sent once consent has arrived. Repeats are removed
        // by distinct() below.
        hostEvents { events -> ("screen_view:Club" in events).also { if (!it) analytics.trackScreenView(ScreenViewData.club) } }
        process.currentState = Lifecycle.State.CREATED // the app goes to the background

        // Waits up to 5 s for the background move to produce session_end.
        val events = hostEvents { "session_end" in it }
        // distinct() folds repeated Club views. The order shows that the held-back session_start
        // came first and session_end came last.
        assertEquals(listOf("session_start", "screen_view:Club", "session_end"), events.distinct())
    }
}
