/*
 * Checks push handling end to end. It covers the messaging service showing and routing
 * notifications, and the FCM token reaching the engagement host's customer record as push is
 * turned on, refreshed, signed out or the permission changes. No FCM servers can be reached, so
 * fcmIssues plants a token in FirebaseMessaging's own store by reflection. hostPushToken polls the
 * customer record on the API server while idling the main looper, where the token hand-off runs.
 * turnPushOn grants the permission, plants a token and calls the tracking use case; it is the
 * starting state for the token tests.
 */
package com.alviren.mclaren.push

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications
import com.alviren.mclaren.domain.auth.usecase.SignOutUseCase
import com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase
import com.alviren.mclaren.firebase.impl.MclarenFirebaseMessagingService
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.club.nav.ClubGraph
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.startup.SelfInitializingProvider
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.testing.withMainLooper
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push: messages shown and opened, the FCM token tracked, kept in step with the permission, cleared on sign-out. */
class PushJobsTest : AuthAppTest() {

    override val api get() = StandIns.api

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every use returns the application of the test that is running.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each call builds and creates a new service instance, so its onCreate has run before a
     * message or token is passed in.
     */
    private fun messagingService() = Robolectric.buildService(MclarenFirebaseMessagingService::class.java).create().get()

    /**
     * FCM issued [token] to this device (Play services and FCM's servers can't be had here): kept in FCM's own
     * token store, where FirebaseMessaging finds it.
     */
    private fun fcmIssues(token: String) {
        val messaging = FirebaseMessaging.getInstance()
        // getStore is static, so it is invoked with a null receiver and given the application
        // context.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, context)
        val metadata = FirebaseMessaging::class.java.getDeclaredField("metadata").apply { isAccessible = true }.get(messaging)
        // The app version code is read from the metadata FirebaseMessaging itself holds, so the
        // saved entry carries the same version FirebaseMessaging uses.
        val appVersion = metadata.javaClass.getDeclaredMethod("getAppVersionCode").apply { isAccessible = true }.invoke(metadata)
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(store, "", context.getString(R.string.gcm_defaultSenderId), token, appVersion)
    }

    /**
     * The push token the engagement host holds for this device's customer, once [expected] holds (20 s at most). The
     * main looper runs meanwhile: FirebaseMessaging hands its token over there.
     */
    private fun hostPushToken(expected: (String?) -> Boolean): String? {
        // Gives up after 20 s and returns the last value read, so a failing assertion shows what
        // the host held rather than timing out silently.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The value is null while there is no customer cookie or the customer has no
            // push_token property.
            val token = Dorsalin.customerCookie?.let { api.engagement.customer(it)?.properties?.get("push_token") }
            if (expected(token) || System.currentTimeMillis() > deadline) return token
            // The 50 ms pause gives background work time between looper idles.
            Thread.sleep(50)
        }
    }

    /**
     * Reports whether the notifications component still holds a tracked token. The tests expect
     * false after sign-out or after the permission is lost.
     */
    private fun tracked() = runBlocking { koin<BloomreachNotifications>().hasTrackedToken() }

    private fun turnPushOn(token: String) {
        // The permission is granted before the use case runs, as it would be after the user allows
        // notifications.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        fcmIssues(token)
        // what the notification settings and onboarding screens call when the user turns push on
        assertTrue(withMainLooper { koin<TrackPushTokenUseCase>()() }.isSuccess)
        // The wait only ends on this exact token, so the caller continues from a known tracked
        // state.
        assertEquals(token, hostPushToken { it == token })
    }

    @Test
    fun `a push is shown with the app's icon, colour and deep link, and tapping it opens MainActivity on that screen`() {
        val manager = context.getSystemService(NotificationManager::class.java)
        val push = Bundle().apply {
            // The source entry marks the message as the engagement SDK's. notification_id sets the
            // id under which the notification is posted and read back below.
            putString("source", "dorsalin")
            putString("title", "Race day")
            putString("message", "Lights out at 15:00")
            putString("url", "${AppDeepLinks.BASE}/club")
            putString("notification_id", "7")
        }
        messagingService().onMessageReceived(RemoteMessage(push))

        val notification = shadowOf(manager).getNotification(7)
        assertEquals("Race day", shadowOf(notification).contentTitle)
        assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
        // The accent colour is compared as the parsed ARGB value.
        assertEquals(Color.parseColor("#FF8000"), notification.color)

        // a message of another sender is not the engagement SDK's to show
        messagingService().onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Other") }))
        // Only the first message posted anything, so a single notification remains.
        assertEquals(1, shadowOf(manager).allNotifications.size)

        // savedIntent is the intent inside the tap's PendingIntent. Resolving it checks that it
        // targets MainActivity.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        // Launching a copy of the tap intent keeps its data, so the deep link has to take the
        // activity to the Club graph.
        val scenario = ActivityScenario.launch<MainActivity>(Intent(tap).setClass(context, MainActivity::class.java))
        var onClub = false
        compose.waitUntil(20_000) {
            scenario.onActivity { activity ->
                onClub = runCatching { activity.navController }.getOrNull()
                    ?.currentDestination?.hierarchy?.any { it.hasRoute(ClubGraph::class) } == true
            }
            onClub
        }
    }

    @Test
    fun `while push is on a new FCM token reaches the engagement host, and signing out clears it`() {
        launchMain()
        // Signing in first gives the host a customer to store the token under.
        signIn()
        turnPushOn("fcm-token-1")

        // While push is on, a refreshed token is handed on with no further use-case call.
        messagingService().onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", hostPushToken { it == "fcm-token-2" })

        // Sign-out must succeed for the cleared token and the untracked state to follow.
        assertTrue(runBlocking { koin<SignOutUseCase>().execute(Unit) }.isSuccess)
        assertEquals("", hostPushToken { it == "" })
        assertFalse(tracked())

        // push is off now: a refreshed token is not handed on
        messagingService().onNewToken("fcm-token-3")
        // There is no change to wait for here, so a fixed pause gives a wrongly forwarded token
        // time to arrive before the check.
        Thread.sleep(500)
        // A predicate that always holds returns the first read.
        assertEquals("", hostPushToken { true })
    }

    @Test
    fun `the start syncs push with the notification permission`() {
        turnPushOn("fcm-token-1")

        // FCM renewed the token meanwhile; with the permission still granted the next start hands on the current one
        fcmIssues("fcm-token-2")
        // Resolving the provider from Koin is how the test runs the start-up sync again, as the
        // next app start would.
        koin<SelfInitializingProvider>()
        assertEquals("fcm-token-2", hostPushToken { it == "fcm-token-2" })

        // the user took the permission away in the system settings: the next start clears the tracked token
        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        koin<SelfInitializingProvider>()
        assertEquals("", hostPushToken { it == "" })
        assertFalse(tracked())
    }
}
