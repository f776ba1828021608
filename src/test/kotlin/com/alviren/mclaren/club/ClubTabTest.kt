package com.alviren.mclaren.club

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.testing.StandIns
import org.junit.Rule
import org.junit.Test

/** The Club tab (issue 12): a guest gets the club feed with the join and sign-in prompts. */
class ClubTabTest : AuthAppTest() {

    override val api get() = StandIns.api

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `a guest gets the club feed under the join and sign-in prompts`() {
        ActivityScenario.launch<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse("${AppDeepLinks.BASE}/club")),
        ).use {
            // the guest's club feed from the stand-in API, under the two prompts
            waitFor(hasScrollToIndexAction())
            waitFor(hasTestTag("sticky_primary_button") and hasText("Join for free", ignoreCase = true))
            compose.onNodeWithTag("sticky_secondary_button").assert(hasText("Sign in", ignoreCase = true))
            compose.onNodeWithTag("top_header_settings_button").assertDoesNotExist()
        }
    }
}
