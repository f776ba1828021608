/*
 * End-to-end test of the access blocker through MainActivity. openBlocker launches the activity on
 * a deep link and attaches observers to Home's back-stack SavedStateHandle for both result keys
 * before navigating to the blocker graph. Each result that arrives is recorded by serial name in
 * results. The test then signs in and presses back, each time waiting with onBlocker until
 * navigation has left the blocker before asserting which single result arrived. Sign-in state is
 * read through the inherited profile().
 */
package com.alviren.mclaren.accessblocker

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.deeplink.AccessBlockerResult
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.access_blocker.nav.AccessBlockerGraph
import com.alviren.mclaren.testing.StandIns
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test

/** The access blocker: opened over a screen, it hands that screen Success after a sign-in and Cancelled on back. */
class AccessBlockerTest : AuthAppTest() {

    override val api get() = StandIns.api

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Holds the serial names of results in arrival order. It is cleared between the sign-in half
     * and the back half.
     */
    private val results = mutableListOf<String>()

    /**
     * Polls the semantics tree for up to 10 s until a node with the tag exists. waitUntil throws
     * if the time runs out.
     */
    private fun waitForTag(tag: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the blocker over Home, recording each result key set on Home's entry. */
    private fun openBlocker(): ActivityScenario<MainActivity> {
        // launched on the club link, as the Home tab test is, to start behind the bottom bar
        val scenario = ActivityScenario.launch<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse("${AppDeepLinks.BASE}/club")),
        )
        // Waits for the bottom bar, which shows Home has been reached, before touching the back
        // stack.
        waitForTag("bottom_navigation_home_button")
        scenario.onActivity { activity ->
            val entry = activity.navController.currentBackStackEntry!!
            // One key per result type: the type's serial name followed by "_result".
            listOf(serializer<AccessBlockerResult.Success>(), serializer<AccessBlockerResult.Cancelled>()).forEach { s ->
                val key = s.descriptor.serialName + "_result"
                // observeForever needs no lifecycle owner and stays attached after the blocker
                // closes. It first delivers the current value, null when unset, which is skipped
                // so only set results are recorded.
                entry.savedStateHandle.getLiveData<String>(key).observeForever { if (it != null) results += s.descriptor.serialName }
            }
            // Navigation happens after the observers are attached, so no result can be set before
            // they listen.
            activity.navController.navigate(AccessBlockerGraph)
        }
        // The blocker's sign-in button appearing means the blocker is shown.
        waitForTag("sticky_secondary_button")
        return scenario
    }

    private fun onBlocker(scenario: ActivityScenario<MainActivity>): Boolean {
        var on = false
        // Any route containing "AccessBlocker" counts. A null destination or route counts as not
        // on the blocker.
        scenario.onActivity { on = it.navController.currentDestination?.route?.contains("AccessBlocker") == true }
        return on
    }

    @Test
    fun `sign-in closes the blocker with Success, back closes it with Cancelled`() {
        val scenario = openBlocker()
        // This button is the blocker's sign-in action.
        compose.onNodeWithTag("sticky_secondary_button").performClick()
        compose.waitUntil(10_000) { !onBlocker(scenario) }
        // Exactly one Success and no Cancelled.
        assertEquals(listOf(serializer<AccessBlockerResult.Success>().descriptor.serialName), results)
        // The session now belongs to a signed-in user rather than the anonymous profile.
        assertNotEquals(UserProfile.ANONYMOUS, profile())

        // The Home observers from openBlocker stay attached, so clearing the list lets the second
        // half see only its own result.
        results.clear()
        // Reopens the blocker over Home in the same activity, without relaunching.
        scenario.onActivity { it.navController.navigate(AccessBlockerGraph) }
        waitForTag("sticky_secondary_button")
        // System back while the blocker is shown.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { !onBlocker(scenario) }
        // Back yields exactly one Cancelled.
        assertEquals(listOf(serializer<AccessBlockerResult.Cancelled>().descriptor.serialName), results)
        scenario.close()
    }
}
