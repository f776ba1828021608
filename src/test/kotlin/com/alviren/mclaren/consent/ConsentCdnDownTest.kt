/*
 * Starts MainActivity with the app's host property pointed at a closed local port, so the consent
 * data can't be fetched, and checks that startup still finishes with every consent false. The
 * companion points the host at the port before the class runs and restores the previous value
 * afterwards. The test waits for the view model's start destination and reads ConsentDataSource
 * from Koin. It then watches the shadow application's started activities for ConsentActivity, and
 * finally opens the preference centre and waits for it to finish.
 */
package com.alviren.mclaren.consent

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.consent.api.model.ConsentCategory
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.testing.AppTestRunner
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.api.StandInApiServer

/** The consent CDN can't be reached at the first start: the app starts all the same, with nothing consented to. */
@RunWith(AppTestRunner::class)
class ConsentCdnDownTest {

    /**
     * The rule's waitUntil is used only to poll conditions; no nodes are checked.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `the splash ends without consent data, no banner shows, nothing is consented to and the preference centre closes`() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // A non-null start destination means the splash has ended.
        compose.waitUntil(10_000) {
            var destination: Any? = null
            scenario.onActivity { destination = it.viewModel.startDestination.value }
            destination != null
        }
        val consent = GlobalContext.get().get<ConsentDataSource>()
        // Initialisation counts as done even though the download failed.
        assertTrue(runBlocking { consent.isInitialized().first() })
        val app = ApplicationProvider.getApplicationContext<Application>()
        var banner: Intent? = null
        // the banner would be started right after initialisation, on the app's background scope
        runCatching {
            compose.waitUntil(2_000) {
                // nextStartedActivity takes intents off the queue one at a time, and the sequence
                // ends at null. Activities started for other reasons are skipped over.
                banner = generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == ConsentActivity::class.java.name }
                banner != null
            }
        }
        assertNull(banner)
        val state = runBlocking { consent.getCurrentConsentState() }
        // Every category in ConsentCategory is false, not just some of them.
        assertEquals(ConsentCategory.entries.associateWith { false }, state.consents)

        // the preference centre has nothing to show: ConsentActivity closes again
        val centre = ActivityScenario.launch<ConsentActivity>(
            Intent(app, ConsentActivity::class.java)
                .putExtra(ConsentActivity.EXTRA_MODE, ConsentActivity.MODE_PREFERENCE_CENTER),
        )
        compose.waitUntil(5_000) {
            var finishing = false
            // onActivity cannot be used on a destroyed activity, so the state is checked first.
            if (centre.state != Lifecycle.State.DESTROYED) centre.onActivity { finishing = it.isFinishing }
            finishing || centre.state == Lifecycle.State.DESTROYED
        }
        // Closing releases the preference centre whether it finished on its own or was already
        // destroyed.
        centre.close()
        scenario.close()
    }

    @After
    fun tearDown() = stopKoin()

    companion object {
        // Holds the property value from before the class ran, or null if it was unset.
        private var hostBefore: String? = null

        /** The app's hosts point at a port of this machine that nothing listens on. */
        @JvmStatic
        @BeforeClass
        fun pointAtClosedPort() {
            hostBefore = System.getProperty(StandInApiServer.HOST_PROPERTY)
            // Port 0 asks the OS for a free port. The socket is closed right away, so connections
            // to that port are refused.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty(StandInApiServer.HOST_PROPERTY, "127.0.0.1:$port")
        }

        @JvmStatic
        @AfterClass
        fun restoreHost() {
            // If no host was set before, the property is cleared rather than set, because
            // System.setProperty does not accept a null value.
            hostBefore?.let { System.setProperty(StandInApiServer.HOST_PROPERTY, it) }
                ?: System.clearProperty(StandInApiServer.HOST_PROPERTY)
        }
    }
}
