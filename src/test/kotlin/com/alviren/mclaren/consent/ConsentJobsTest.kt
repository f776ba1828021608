/*
 * Drives the whole app under Robolectric to check consent. MainActivity is launched and awaited
 * past its splash. The ConsentActivity intent that the app fires at start-up is picked out of the
 * shadow application's queue of started activities and launched by the test. The resulting
 * ConsentState is then read back from the ConsentDataSource in Koin's global context. Each
 * ActivityScenario is recorded so that tearDown can close it before Koin is stopped. Analytics
 * checks send uniquely named probe events, then search InMemoryAnalyticsLog for them, retrying
 * through the compose rule's waitUntil because consent changes take effect asynchronously.
 */
package com.alviren.mclaren.consent

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.onView
import androidx.test.espresso.action.ViewActions.click
import androidx.test.espresso.matcher.RootMatchers.isDialog
import androidx.test.espresso.matcher.ViewMatchers.withContentDescription
import androidx.test.espresso.matcher.ViewMatchers.withText
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.consent.api.model.ConsentCategory
import com.alviren.mclaren.consent.api.model.ConsentState
import com.alviren.mclaren.data.localanalytics.InMemoryAnalyticsLog
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher
import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.startup.SelfInitializingProvider
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The consent jobs: start-up, banner, preference centre, consent-gated analytics. */
@RunWith(AppTestRunner::class)
class ConsentJobsTest {

    /**
     * An empty rule launches no activity of its own. It serves only for waitUntil, which retries a
     * condition until a timeout given in milliseconds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use asks ApplicationProvider again instead of holding a reference captured
     * when the test object was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every scenario launched by a test, so tearDown can close it. The restart test also closes
     * them early, before restarting the app.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun tearDown() {
        // Activities are closed first, then Koin is stopped. This leaves the global context empty
        // for the next app start-up.
        scenarios.forEach { it.close() }
        stopKoin()
    }

    /**
     * Resolves from the global Koin context that the app started. It throws if no context is
     * running, so it is usable only between app start and stopKoin.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Blocks the test thread on the suspending getter, so each call returns the state as it stands
     * at that moment.
     */
    private fun consent(): ConsentState = runBlocking { koin<ConsentDataSource>().getCurrentConsentState() }

    /** MainActivity started and past its splash: the start destination is picked. */
    private fun startApp(): ActivityScenario<MainActivity> {
        // Polls for up to 10 seconds until the view model's startDestination is non-null, which
        // marks the end of the splash. The value is copied out through onActivity because the
        // activity is touched on its own thread.
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }
        compose.waitUntil(10_000) {
            var destination: Any? = null
            scenario.onActivity { destination = it.viewModel.startDestination.value }
            destination != null
        }
        return scenario
    }

    /** The ConsentActivity the app started for the start-up banner, once consent is initialised. */
    private fun bannerStarted(): Intent? {
        // first with a predicate skips any earlier false emissions and returns once isInitialized
        // reports true.
        runBlocking { koin<ConsentDataSource>().isInitialized().first { it } }
        var found: Intent? = null
        // the banner is started right after initialisation, on the app's background scope
        runCatching {
            compose.waitUntil(2_000) {
                // Each call to nextStartedActivity removes one intent from the shadow's queue.
                // generateSequence stops at the first null, and any non-consent intents met on the
                // way are discarded.
                found = generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == ConsentActivity::class.java.name }
                found != null
            }
        }
        return found
    }

    /**
     * Robolectric records startActivity calls without creating the activity, so the test launches
     * the recorded intent itself.
     */
    private fun openConsent(intent: Intent): ActivityScenario<ConsentActivity> =
        ActivityScenario.launch<ConsentActivity>(intent).also { scenarios += it }

    /** The consent UI closed and ConsentActivity finishing (Robolectric leaves destroying it to the test). */
    private fun ActivityScenario<ConsentActivity>.awaitClosed() =
        compose.waitUntil(5_000) {
            // Runs pending main-looper work, so the click's result and any finish call are
            // processed before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle()
            var finishing = false
            onActivity { finishing = it.isFinishing }
            finishing
        }

    @Test
    fun `consent loads from the CDN before the splash ends, and the banner's choice is kept after a restart`() {
        startApp()
        // the splash waited: consent was initialised from the CDN's data before the start destination
        assertTrue(runBlocking { koin<ConsentDataSource>().isInitialized().first() })
        assertTrue(StandIns.api.requests.any { it.path == "consent/stand-in-onetrust-app-id/en" })
        // No choice has been made yet on a fresh start. In the restart case, by contrast, a stored
        // interaction means no banner is started.
        assertFalse(consent().hasUserInteracted)

        // The !! fails the test if no banner intent appeared within two seconds.
        val banner = openConsent(bannerStarted()!!)
        onView(withText("Allow all")).inRoot(isDialog()).perform(click())
        banner.awaitClosed()
        // "Allow all" sets every category, so the expected map pairs each ConsentCategory entry
        // with true.
        assertEquals(ConsentCategory.entries.associateWith { true }, consent().consents)

        // a new process: Koin and the consent SDK start afresh (MainActivity's DataStore can't be
        // opened twice in one JVM, so the check stays with the start-up) and read the choice back
        scenarios.forEach { it.close() }
        stopKoin()
        // Re-runs the application's start-up on the same Application object, which starts Koin
        // again with new instances.
        app.onCreate()
        // the application object stays, and with it its lazy start-up trigger: pull it as onCreate does
        koin<SelfInitializingProvider>()
        // With an interaction stored, no banner is started. bannerStarted therefore waits its full
        // two seconds and returns null.
        assertNull(bannerStarted())
        assertTrue(consent().hasUserInteracted)
        assertEquals(ConsentCategory.entries.associateWith { true }, consent().consents)
    }

    /**
     * Fixes the Robolectric screen at 411 by 891 dp for this test only.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `the preference centre in ConsentActivity changes one category`() {
        startApp()
        // Called only to drain the start-up banner intent and to wait for consent initialisation.
        // Its result is ignored.
        bannerStarted()
        val centre = openConsent(
            Intent(app, ConsentActivity::class.java)
                .putExtra(ConsentActivity.EXTRA_MODE, ConsentActivity.MODE_PREFERENCE_CENTER),
        )
        // Flips the Functional category, found by content description. The saved state below shows
        // it ends up on, alongside strictly necessary.
        onView(withContentDescription("Functional")).inRoot(isDialog()).perform(click())
        onView(withText("Save My Choices")).inRoot(isDialog()).perform(click())
        centre.awaitClosed()

        val state = consent()
        assertTrue(state.hasUserInteracted)
        // strictly necessary stays on whatever is chosen
        assertEquals(
            setOf(ConsentCategory.STRICTLY_NECESSARY, ConsentCategory.FUNCTIONAL),
            state.consents.filterValues { it }.keys,
        )
    }

    /**
     * A counter that makes each probe name unique, so a log line from an earlier probe can never
     * satisfy a later check.
     */
    private var probes = 0

    /** Whether an event that a screen sends now (through plain Analytics) reaches the analytics log. */
    private fun delivered(): Boolean {
        // The match includes a trailing space after the name. This keeps probe_1 from matching a
        // log of probe_10.
        val name = "probe_${probes++}"
        koin<Analytics>().trackEvent(AnalyticsEvent(name))
        return koin<InMemoryAnalyticsLog>().getLogs().any { "Event: $name " in it.message }
    }

    @Test
    fun `analytics events go out only while performance is consented to`() {
        startApp()
        bannerStarted()
        val consentSource = koin<ConsentDataSource>()

        runBlocking {
            // Every category except PERFORMANCE is granted, showing that no other category lets
            // events through.
            ConsentCategory.entries.filter { it != ConsentCategory.PERFORMANCE }
                .forEach { consentSource.updateConsent(it, true) }
        }
        assertFalse(delivered())

        runBlocking { consentSource.updateConsent(ConsentCategory.PERFORMANCE, true) }
        // Each retry sends a fresh probe. The wait therefore ends only once the consent change has
        // reached the dispatcher.
        compose.waitUntil(5_000) { delivered() }

        runBlocking { consentSource.updateConsent(ConsentCategory.PERFORMANCE, false) }
        // Waits until a fresh probe is no longer logged, then checks once more that the block
        // holds.
        compose.waitUntil(5_000) { !delivered() }
        assertFalse(delivered())
    }

    @Test
    fun `a user id set before consent is sent once it is given, and forgotten when it is withdrawn`() {
        startApp()
        bannerStarted()
        val consentSource = koin<ConsentDataSource>()
        // sign-in hands the user id to AnalyticsDispatcher, the consent-aware one
        val dispatcher = koin<AnalyticsDispatcher>()
        // Counts log lines with the exact setUserId message, so each time the id is passed on, the
        // count goes up by one.
        fun idsSent() = koin<InMemoryAnalyticsLog>().getLogs().count { it.message == "setUserId called with userId=user-1" }

        dispatcher.setUserId("user-1")
        // Without performance consent, the id is held back and nothing is logged yet.
        assertEquals(0, idsSent())
        runBlocking { consentSource.updateConsent(ConsentCategory.PERFORMANCE, true) }
        compose.waitUntil(5_000) { idsSent() == 1 }

        runBlocking { consentSource.updateConsent(ConsentCategory.PERFORMANCE, false) }
        // An undelivered probe shows that the withdrawal has taken effect before the id is set
        // again.
        compose.waitUntil(5_000) { !delivered() }
        // the same id again is no repeat once consent was withdrawn: it waits for the next grant
        dispatcher.setUserId("user-1")
        runBlocking { consentSource.updateConsent(ConsentCategory.PERFORMANCE, true) }
        // A count of two means the id was sent again after the new grant. A count of one would
        // mean it had been treated as already sent.
        compose.waitUntil(5_000) { idsSent() == 2 }
    }
}
