/*
 * Exercises the Evrato SDK as the app configures it, against StandIns.evrato. The tests also drive
 * that host directly: they publish elements, drop connections, count open connections and read
 * recorded votes. waitUntil is the shared polling loop; it advances the Robolectric main looper
 * while real threads carry the socket traffic. The tests start either from the app's Koin graph
 * (EvratoSdkInitializer, EvratoDataSource) or from the SDK's defaults (Core.default,
 * InteractKit.default, Launcher). The tests that open live connections close them and wait until
 * the host counts none open.
 */
package com.alviren.mclaren.evrato

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.evrato.sdk.core.Core
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.models.Project
import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.launcherkit.ExperienceActivity
import co.evrato.sdk.launcherkit.ExperienceConfiguration
import co.evrato.sdk.launcherkit.ExperienceFragment
import co.evrato.sdk.launcherkit.Launcher
import com.alviren.mclaren.dependencies.evrato.EvratoSdkInitializer
import com.alviren.mclaren.evrato.api.datasource.EvratoDataSource
import com.alviren.mclaren.evrato.api.model.EvratoConnectionState
import com.alviren.mclaren.evrato.api.model.EvratoEventId
import com.alviren.mclaren.evrato.api.model.EvratoUpdateEvent
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Waits, running the main looper (and its frames) as time goes by, until [condition] holds; fails after [seconds]. */
fun waitUntil(seconds: Int = 20, condition: () -> Boolean) {
    // The deadline is wall-clock time, the seconds times 1000 ms.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        // check throws IllegalStateException("timed out") once the deadline passes with the
        // condition still false.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Under Robolectric, tasks posted to the main thread run only when the test advances the
        // looper. This advances its clock by 20 ms, running the tasks and frames due by then. The
        // real 20 ms sleep gives IO and socket threads time to deliver in the meantime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** A commentary item as the Evrato host publishes it. */
fun commentary(id: String, title: String) =
    """{"id":"$id","type":"data","content_type":"race-event-general-update-element","duration":0,"fixed":false,""" +
        """"durationLeft":0,"custom_fields":{"all":{"title":"$title","description":"$title."}}}"""

/** The Evrato SDK's jobs, as the app starts and uses it, against the Evrato stand-in host. */
@RunWith(AppTestRunner::class)
class EvratoJobsTest {

    /**
     * A getter, so StandIns.evrato is read again on each access.
     */
    private val host get() = StandIns.evrato

    /**
     * Resolves T from the global Koin context that app start created; it fails if nothing is bound
     * for T.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Stops the global Koin context after each test, so the next app start does not find one
     * already running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the SDK starts at app start with the configured project`() {
        assertTrue(koin<EvratoSdkInitializer>().isInitialized())
        // Core.default carries the app's configured project and, as its host, the StandIns host's
        // host:port.
        assertEquals("mclaren-app", Core.default.options.projectUUID)
        assertEquals(host.hostPort, Core.default.options.host)
    }

    @Test
    fun `live commentary connects, receives items, reconnects after a drop and disconnects`() {
        val source = koin<EvratoDataSource>()
        val updates = CopyOnWriteArrayList<EvratoUpdateEvent>()
        // Updates go into a copy-on-write list, so the test thread can read it while the IO
        // coroutine appends.
        val collecting = CoroutineScope(Dispatchers.IO).launch { source.updateFlow.collect { updates += it } }
        // Returns the newest version of the element with that id, because each republished element
        // appears once more in the list.
        fun published(id: String) = updates.filterIsInstance<EvratoUpdateEvent.DidPublishElement>()
            .lastOrNull { it.element.id.id == id }?.element
        try {
            runBlocking { source.interact("mclaren-app", EvratoEventId("monza-2025-race")) }
            // The event's first full batch arrives as DidPublishElements, and single() below
            // requires exactly one such batch.
            waitUntil { updates.any { it is EvratoUpdateEvent.DidPublishElements } }
            assertTrue(EvratoUpdateEvent.DidChangeConnectionState(EvratoConnectionState.Connected) in updates)
            val initial = updates.filterIsInstance<EvratoUpdateEvent.DidPublishElements>().single()
            assertEquals("monza-2025-race", initial.event.id.id)
            // This is the order the host delivered; index 2 is the lap-5 commentary, whose title
            // field is checked next.
            assertEquals(
                listOf("monza-quiz-embed", "monza-driver-of-the-day", "monza-lap-5", "monza-start"),
                initial.elements.map { it.id.id },
            )
            assertEquals("Lap 5", initial.elements[2].fields["title"])

            // commentary builds the element with its description set to the title plus a period,
            // for example "Lap 10."
            host.publish("monza-2025-race", commentary("monza-lap-10", "Lap 10"))
            waitUntil { published("monza-lap-10") != null }
            // A single published element arrives as DidPublishElement and keeps the content type
            // that commentary gave it.
            assertEquals("race-event-general-update-element", published("monza-lap-10")!!.contentType.value)

            // an update of the poll element reaches the app as the element's new version
            host.publish("monza-2025-race", POLL.replace("Driver of the day", "Driver of the day: vote now"))
            // POLL with its title edited has the same element id, so the wait passes only when the
            // new title is seen on that element.
            waitUntil { published("monza-driver-of-the-day")?.fields?.get("title") == "Driver of the day: vote now" }

            // After the drop, the source must open exactly one new connection and resubscribe to
            // the event's channel before the next item is published.
            host.dropConnections()
            waitUntil { host.openConnections == 1 && "l-monza-2025-race" in host.subscribedChannels }
            host.publish("monza-2025-race", commentary("monza-lap-11", "Lap 11"))
            waitUntil { published("monza-lap-11") != null }

            // cleanUp must close the socket, and the host's open-connection count falling to zero
            // shows it did.
            runBlocking { source.cleanUp() }
            waitUntil { host.openConnections == 0 }
        } finally {
            // Cancelled in finally, so the collector stops even when an assertion fails.
            collecting.cancel()
        }
    }

    @Test
    fun `a vote on a poll element goes to the host and its results come back`() {
        // InteractKit.default is shared SDK state; kit.close at the end releases its connection,
        // and the test waits until the host counts none open.
        val kit = InteractKit.default
        var project: Project? = null
        // Results arrive through callbacks, so each step stores its result in a variable and
        // waitUntil polls until it is set.
        kit.getProject(ApplicationProvider.getApplicationContext()) { project = it.getOrThrow() }
        waitUntil { project != null }
        var elements: List<Element>? = null
        project!!.getEvent("monza-2025-race") { event -> event.getOrThrow().getElements { elements = it.getOrThrow() } }
        waitUntil { elements != null }
        // single fails if the event holds no poll element or more than one.
        val poll = elements!!.single { it.isPoll }
        assertEquals("Who is your driver of the day?", poll.question?.get("text"))
        assertEquals(null, poll.results)

        // Answers with option index 1, the second option; the host records votes under the poll's
        // data id.
        poll.answer(1)
        waitUntil { host.votes("monza-dotd") == listOf(0, 1) }
        waitUntil { poll.results?.map { it.votes } == listOf(0, 1) }
        // One vote in total, all for option 1, so option 0 gets 0 % and option 1 gets 1/1 = 100 %.
        assertEquals(listOf(0, 100), poll.results!!.map { it.percentage })
        assertTrue(poll.hasBeenAnswered)
        kit.close()
        waitUntil { host.openConnections == 0 }
    }

    @Test
    fun `an experience opens in ExperienceActivity from the host`() {
        // The extras name the Core instance "default" and pass an ExperienceConfiguration carrying
        // the event id.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExperienceActivity::class.java)
            .putExtra(ExperienceActivity.ExperienceActivityCoreIdentifierExtra, "default")
            .putExtra(ExperienceActivity.ExperienceActivityConfigExtra, ExperienceConfiguration(eventId = "monza-2025-race"))
        ActivityScenario.launch<ExperienceActivity>(intent).use { scenario ->
            var webView: WebView? = null
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.fragments.single() as ExperienceFragment
                // onActivity runs on the main thread; the WebView is the first child of the
                // fragment's experience view.
                webView = fragment.getExperienceView()!!.getChildAt(0) as WebView
            }
            // lastLoadedUrl stays null until the fragment calls loadUrl on the WebView.
            waitUntil { shadowOf(webView).lastLoadedUrl != null }
            val url = shadowOf(webView).lastLoadedUrl
            // The URL itself is the assertion message, so a failure prints it. The bridge id
            // between the two checked parts is not compared.
            assertTrue(url, url.startsWith("https://${host.hostPort}/embed/mclaren-app?micBridgeId="))
            assertTrue(url, url.endsWith("&micHideHeaderAndFooter=1&e=monza-2025-race"))
        }
    }

    @Test
    fun `an experience fragment that the system recreates loads its experience again`() {
        // setup takes the FragmentActivity through create, start and resume.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Launcher builds the fragment directly, and commitNow adds it at once, so it exists
        // before the recreation.
        val fragment = Launcher.from(Core.default).getExperienceFragment(ExperienceConfiguration(eventId = "monza-2025-race"))
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // recreate destroys the activity and builds a new one, and the FragmentManager restores
        // the fragment, so the fragment read next is a new instance.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.single() as ExperienceFragment
        val webView = restored.getExperienceView()!!.getChildAt(0) as WebView
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.endsWith("&e=monza-2025-race"))
        // Tearing the activity down ends the restored fragment and its WebView before the next
        // test.
        controller.pause().stop().destroy()
    }

    /**
     * POLL is the host's wire form of a two-option poll that allows one vote per user. Its data id
     * is the key the poll test's host.votes call reads.
     */
    private companion object {
        const val POLL = """{"id":"monza-driver-of-the-day","type":"poll","content_type":"poll-element","duration":86400,""" +
            """"fixed":true,"durationLeft":86400,"custom_fields":{"all":{"title":"Driver of the day"}},"data":{"id":"monza-dotd",""" +
            """"question":{"all":{"text":"Who is your driver of the day?"}},"options":{"all":[{"text":"Lando"},{"text":"Oscar"}]},""" +
            """"reveal_results_mode":"vote","max_votes_per_user":1,"min_options_per_vote":1,"max_options_per_vote":1}}"""
    }
}
