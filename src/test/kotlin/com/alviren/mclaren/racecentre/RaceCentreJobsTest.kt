package com.alviren.mclaren.racecentre

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** Race centre: its nav destination, reached by deep link, behind the race-centre flag. */
@RunWith(AppTestRunner::class)
class RaceCentreJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `with the race centre flag off a race centre deep link shows the coming-soon dialog`() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("${AppDeepLinks.BASE}/race-centre/f1/2025/16/sessions/race"))
        ActivityScenario.launch<MainActivity>(intent)
        compose.waitUntil(5_000) {
            compose.onAllNodesWithText("Race Centre is coming soon").fetchSemanticsNodes().isNotEmpty()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            StandIns.api
        }
    }
}
