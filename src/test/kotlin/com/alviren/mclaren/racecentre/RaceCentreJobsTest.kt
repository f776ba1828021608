package com.alviren.mclaren.racecentre

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.testing.StandIns
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import stubs.api.StandInApiServer

/**
 * Race centre: its nav destination, reached by deep link, behind the race-centre flag; with the flag on, the screen
 * with the stand-in API's weekends (Monaco: qualifying finished, race live; Baku: all to come), signed in.
 */
class RaceCentreJobsTest : AuthAppTest() {

    override val api: StandInApiServer get() = StandIns.api

    @get:Rule
    val compose = createEmptyComposeRule()

    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun closeAndResetFlags() {
        scenarios.forEach { it.close() }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    private fun open(path: String) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("${AppDeepLinks.BASE}/race-centre/$path"))
        scenarios += ActivityScenario.launch(intent)
    }

    /** The race centre on, with its live data, signed in, at [path]. */
    private fun openSignedIn(path: String) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("android_race_centre_enabled" to true, "android_race_centre_live_data_enabled" to true),
        )
        open(path)
        signIn()
    }

    private fun waitFor(text: String, substring: Boolean = false, timeout: Long = 10_000): SemanticsNodeInteraction {
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodesWithText(text, substring)[0]
    }

    @Test
    fun `with the race centre flag off a race centre deep link shows the coming-soon dialog`() {
        open("f1/2025/16/sessions/race")
        waitFor("Race Centre is coming soon")
    }

    @Test
    fun `an upcoming session shows the countdown to its start`() {
        openSignedIn("f1/2026/17")
        waitFor("AZERBAIJAN GRAND PRIX")
        waitFor("PRACTICE 1")
        waitFor("H")
        compose.onNodeWithText("M").assertExists()
        compose.onNodeWithText("S").assertExists()
    }

    @Test
    fun `switching to the finished qualifying shows the review header`() {
        openSignedIn("f1/2026/8/sessions/session-monaco-race")
        waitFor("Race").performClick()
        waitFor("Qualifying").performClick()
        waitFor("SESSION ENDED")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            StandIns.api
        }
    }
}
