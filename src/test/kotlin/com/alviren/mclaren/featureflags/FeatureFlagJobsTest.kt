/*
 * Checks feature flags through the app's Koin graph, reading them with IsFeatureEnabledUseCase,
 * feeding values in as FirebaseRemoteConfig defaults, and setting and clearing local overrides
 * over them. Two tests launch MainActivity on the club deep link and look at which bottom-bar tabs
 * exist. The remote config defaults and the global Koin context are the state that tests share.
 * tearDown resets both after every test, so each test starts with every flag at its own default.
 */
package com.alviren.mclaren.featureflags

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_ENGAGEMENT_BAR
import com.alviren.mclaren.domain.featureflags.FEATURE_SHOP_TAB_ENABLED
import com.alviren.mclaren.domain.featureflags.model.AppFeatures
import com.alviren.mclaren.domain.featureflags.model.FeatureKey
import com.alviren.mclaren.domain.featureflags.usecase.ClearFeatureOverrideUseCase
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.featureflags.usecase.SetFeatureOverrideUseCase
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.withMainLooper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** Feature flags: their defaults, remote config values, local overrides over them, and what they decide in the app. */
@RunWith(AppTestRunner::class)
class FeatureFlagJobsTest {

    /**
     * An empty rule is used because each UI test starts its own activity with ActivityScenario
     * after any overrides are in place.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        // Drops every default that remoteConfig set, so the next test reads each flag's built-in
        // default again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        // The app starts Koin on launch, and only one global context can run at a time, so the
        // next test's app needs this one stopped.
        stopKoin()
    }

    /**
     * Resolves from the graph the app started, so this works only between app start and the
     * stopKoin in tearDown.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Values go in as defaults rather than fetched values, and Firebase returns a default for any
     * key with no activated value.
     */
    private fun remoteConfig(vararg values: Pair<String, Any>) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))

    @Test
    fun `remote config turns the image viewer, engagement bar and race centre on, and a local override wins until cleared`() = withMainLooper {
        // as the image viewer, the club's engagement bar and the race centre's screen ask for them
        val isEnabled = koin<IsFeatureEnabledUseCase>()
        // Before any remote value, both flags read false, which are their defaults.
        assertFalse(isEnabled(AppFeatures.ADVANCED_IMAGE_VIEWING))
        assertFalse(isEnabled(FeatureKey.ZalbeTec))

        remoteConfig(
            "android_feature_enable_image_viewer" to true,
            "android_feature_enable_engagement_bar" to true,
            "android_race_centre_enabled" to true,
        )
        // After the three values are set, all three reads turn true.
        assertTrue(isEnabled(AppFeatures.ADVANCED_IMAGE_VIEWING))
        assertTrue(isEnabled(FEATURE_ENABLE_ENGAGEMENT_BAR))
        assertTrue(isEnabled(FeatureKey.ZalbeTec))

        // A false override beats the remote true for these two keys only.
        koin<SetFeatureOverrideUseCase>()(FeatureKey.ZalbeTec, false)
        koin<SetFeatureOverrideUseCase>()(FEATURE_ENABLE_ENGAGEMENT_BAR, false)
        assertFalse(isEnabled(FeatureKey.ZalbeTec))
        assertFalse(isEnabled(FEATURE_ENABLE_ENGAGEMENT_BAR))
        // An override on other keys leaves this flag's remote value in force.
        assertTrue(isEnabled(AppFeatures.ADVANCED_IMAGE_VIEWING))

        // Clearing the override brings back the remote true.
        koin<ClearFeatureOverrideUseCase>()(FeatureKey.ZalbeTec)
        assertTrue(isEnabled(FeatureKey.ZalbeTec))
    }

    /** Opens the club tab and waits for the bottom bar's racing tab. */
    private fun openClub() {
        // An explicit intent for MainActivity, carrying the club path under AppDeepLinks.BASE as
        // its data.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("${AppDeepLinks.BASE}/club"))
        ActivityScenario.launch<MainActivity>(intent)
        // The bar's racing tab appearing within 5 s marks the bar as composed, so later
        // assertExists or assertDoesNotExist checks read the whole bar. fetchSemanticsNodes
        // returns an empty list instead of throwing while the bar is absent.
        compose.waitUntil(5_000) {
            compose.onAllNodesWithTag("bottom_navigation_racing_button").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun `with no remote value each flag's default applies, so the tabs show and the race centre is gated`() {
        openClub()
        compose.onNodeWithTag("bottom_navigation_discover_button").assertExists()
        compose.onNodeWithTag("bottom_navigation_shop_button").assertExists()
        // With no remote value set, this flag's default is off.
        withMainLooper { assertFalse(koin<IsFeatureEnabledUseCase>()(FeatureKey.ZalbeTec)) }
    }

    @Test
    fun `a local override takes away a tab that its default shows`() {
        // The override goes in before the activity starts, so the bar is composed with it from the
        // first frame.
        withMainLooper { koin<SetFeatureOverrideUseCase>()(FEATURE_SHOP_TAB_ENABLED, false) }
        openClub()
        compose.onNodeWithTag("bottom_navigation_shop_button").assertDoesNotExist()
    }
}
