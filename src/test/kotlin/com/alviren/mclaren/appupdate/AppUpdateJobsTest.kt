/*
 * Robolectric tests of the app-update sheet. Each test writes the minimum and latest versions as
 * remote-config defaults, launches MainActivity, and checks the sheet's text and Skip button.
 * check() runs the update use case directly, so the status after a skip can be read without the
 * UI. Defaults are cleared and Koin stopped after each test, so one test's versions don't reach
 * the next.
 */
package com.alviren.mclaren.appupdate

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.domain.appupdate.model.AppUpdateStatus
import com.alviren.mclaren.domain.appupdate.usecase.AppUpdateCheckUseCase
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.withMainLooper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** The app-update sheet, from the versions in remote config; this build is version 1. */
@RunWith(AppTestRunner::class)
class AppUpdateJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        // Empty defaults remove the versions this test set.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        stopKoin()
    }

    private fun versions(minRequired: Int, latest: Int) {
        // With this build at version 1, (2, 2) is below the minimum, while (1, 2) meets the
        // minimum but is below the latest.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("android_min_required_version" to minRequired, "android_latest_version" to latest),
        )
    }

    private fun launch() =
        ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java))

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Runs the use case through withMainLooper and returns its status.
     */
    private fun check(): AppUpdateStatus = withMainLooper { GlobalContext.get().get<AppUpdateCheckUseCase>()() }

    @Test
    fun `below the minimum version the update is forced, with no way to skip it`() {
        // 1 < minimum 2, so the update is forced.
        versions(minRequired = 2, latest = 2)
        launch()
        waitForText("Update the app to continue.")
        // The forced sheet offers no Skip.
        compose.onNodeWithText("Skip").assertDoesNotExist()
    }

    @Test
    fun `below the latest version an update is suggested, and a skipped suggestion stays dismissed until a newer one`() {
        // 1 meets minimum 1 but is below latest 2, so an update is only suggested.
        versions(minRequired = 1, latest = 2)
        launch()
        waitForText("A new version of the app is available.")
        compose.onNodeWithText("Skip").performClick()
        // Waits for the sheet to close after Skip.
        compose.waitUntil(5_000) {
            compose.onAllNodesWithText("A new version of the app is available.").fetchSemanticsNodes().isEmpty()
        }
        // the dismissal is kept for version 2, so the next check suggests nothing
        compose.waitUntil(5_000) { check() == AppUpdateStatus.NoUpdateNeeded }

        // Raising the latest version to 3 goes past the dismissal kept for 2. The check is
        // asserted directly, without relaunching the sheet.
        versions(minRequired = 1, latest = 3)
        assertEquals(AppUpdateStatus.SuggestUpdate, check())
    }
}
