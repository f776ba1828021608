package com.alviren.mclaren.settings

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.consent.ConsentActivity
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.security.nav.SecurityGraph
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.testing.withMainLooper
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The account screens: the settings hub, security, privacy and notification settings. */
class AccountScreensTest : AuthAppTest() {

    override val api get() = StandIns.api

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val opened = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun closeOpened() = opened.forEach { it.close() }

    private fun open(path: String): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).setData(Uri.parse("${AppDeepLinks.BASE}/$path")))
            .also { opened += it }

    private fun text(id: Int) = app.getString(id)

    private fun waitForTag(tag: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the clickable inside the card tagged [tag]. */
    private fun tapIn(tag: String) {
        waitForTag(tag)
        val button = hasClickAction() and hasAnyAncestor(hasTestTag(tag))
        // below the fold on a small screen: scrolled into view first, as a person would
        if (compose.onAllNodes(button and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty()) {
            compose.onNode(button).performScrollTo()
        }
        compose.onNode(button).performClick()
    }

    /** The next activity the app started that [matches], once it is started (5 s at most). */
    private fun started(matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        compose.waitUntil(5_000) {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches)
            found != null
        }
        return found!!
    }

    private fun webTab(path: String): Uri =
        started { it.action == Intent.ACTION_VIEW && it.data?.path == path }.data!!

    private fun ActivityScenario<MainActivity>.isOn(route: Any): Boolean {
        var on = false
        compose.waitUntil(5_000) {
            onActivity { on = it.navController.currentDestination?.hierarchy?.any { d -> d.hasRoute(route::class) } == true }
            on
        }
        return on
    }

    @Test
    fun `the settings hub shows a guest the sign-in card and a member the account hub, and personal details opens in a custom tab`() {
        open("settings/settings_landing")
        waitForTag("settings_card_guest_signin")
        compose.onNodeWithTag("settings_card_security").assertDoesNotExist()

        // the card's Sign in (below the fold on this small screen) signs the guest in
        compose.onNodeWithTag("sticky_secondary_button").performScrollTo().performClick()
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); profile() != UserProfile.ANONYMOUS }
        waitForTag("settings_card_security")
        listOf("settings_card_personal_details", "settings_card_notifications", "settings_link_privacy", "settings_link_sign_out")
            .forEach { compose.onNodeWithTag(it).assertExists() }
        compose.onNodeWithText(app.getString(R.string.settings_screen_footer_version_label, "v1.0.0")).assertExists()

        // personal details: the web app page, signed in through a session transfer token
        tapIn("settings_card_personal_details")
        val page = webTab("/web/personal-details")
        assertNotNull(page.getQueryParameter("session_transfer_token"))
    }

    @Test
    fun `security opens change password, and deletes the account only once its dialog is confirmed`() {
        val scenario = open("settings/settings_landing")
        signIn()
        val sub = profile().id
        tapIn("settings_card_security")
        assertTrue(scenario.isOn(SecurityGraph))

        tapIn("security_card_reset_password")
        assertNotNull(webTab("/web/change-password").getQueryParameter("session_transfer_token"))

        // cancelled: nothing is deleted
        tapIn("security_card_delete_account")
        compose.onNodeWithText(text(R.string.common_cancel)).performClick()
        compose.onNodeWithText(text(R.string.delete_account_confirm_title)).assertDoesNotExist()
        assertFalse(api.isDeleted(sub))

        tapIn("security_card_delete_account")
        compose.onNodeWithText(text(R.string.delete_account_confirm_button)).performClick()
        assertTrue(scenario.isOn(HomeGraph))
        assertTrue(api.isDeleted(sub))
        assertEquals(UserProfile.ANONYMOUS, profile())
    }

    @Test
    fun `privacy shows each consent category's status and opens the preference centre`() {
        open("privacy")
        waitForText("Performance")
        listOf("Strictly necessary", "Functional", "Targeting").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithText("Cookie Settings").performClick()
        val centre = started { it.component?.className == ConsentActivity::class.java.name }
        assertEquals(ConsentActivity.MODE_PREFERENCE_CENTER, centre.getStringExtra(ConsentActivity.EXTRA_MODE))
    }

    /** The system permission prompt the screen launched, answered with [result]. */
    private fun answerPermissionPrompt(scenario: ActivityScenario<MainActivity>, result: Int) {
        var request: ShadowActivity.PermissionsRequest? = null
        compose.waitUntil(5_000) {
            scenario.onActivity { request = shadowOf(it).lastRequestedPermission }
            request != null
        }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request!!.requestedPermissions.toList())
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        scenario.onActivity { it.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, intArrayOf(result)) }
    }

    @Test
    fun `turning push on asks for the permission and tracks the token once it is granted, and turning it off clears it`() {
        fcmIssues("fcm-token-1")
        val scenario = open("notifications")
        tapIn("notifications_item_push")
        answerPermissionPrompt(scenario, PackageManager.PERMISSION_GRANTED)
        compose.waitUntil(5_000) { tracked() }

        tapIn("notifications_item_push")
        compose.waitUntil(5_000) { !tracked() }
    }

    @Test
    fun `once the permission was refused, turning push on again points to the system settings`() {
        val scenario = open("notifications")
        tapIn("notifications_item_push")
        answerPermissionPrompt(scenario, PackageManager.PERMISSION_DENIED)

        tapIn("notifications_item_push")
        waitForText(text(R.string.notifications_screen_permission_dialog_settings_title))
        compose.onNodeWithText(text(R.string.notifications_screen_permission_dialog_settings_action)).performClick()
        started { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertFalse(tracked())
    }

    private fun tracked() = withMainLooper { koin<BloomreachNotifications>().hasTrackedToken() }

    /** FCM issued [token] to this device (Play services and FCM's servers can't be had here), in FCM's token store. */
    private fun fcmIssues(token: String) {
        val messaging = FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app)
        val metadata = FirebaseMessaging::class.java.getDeclaredField("metadata").apply { isAccessible = true }.get(messaging)
        val appVersion = metadata.javaClass.getDeclaredMethod("getAppVersionCode").apply { isAccessible = true }.invoke(metadata)
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(store, "", app.getString(R.string.gcm_defaultSenderId), token, appVersion)
    }
}
