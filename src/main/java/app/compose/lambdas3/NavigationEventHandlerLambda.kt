package app.compose.lambdas3

import com.alviren.mclaren.bloomreach.impl.BloomreachNotificationsImpl
import io.ktor.client.content.ObservableContent
import io.ktor.client.plugins.a
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent

/**
 * Three-argument handlers chosen by [caseIndex]; [p1] is the captured value
 * (callback, notifications implementation or state) the chosen case works on.
 */
class NavigationEventHandlerLambda(private val caseIndex: Int, private val p1: Any?) {
    /**
     * Case 1 yields null when no listener is stored under a, so the body is wrapped only when
     * progress is observed.
     */
    suspend fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        // Only NavigateToMrcSignup is handled; any other onboarding event throws
        // NoWhenBranchMatchedException.
        0 -> when (second as com.alviren.mclaren.presentation.features.onboarding.landing.OnboardingEvents) {
        is com.alviren.mclaren.presentation.features.onboarding.landing.OnboardingEvents.NavigateToMrcSignup -> (p1 as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
        else -> throw kotlin.NoWhenBranchMatchedException()
    }

        // Wraps the request body so that a registered progress listener is notified
        1 -> run { val listener = (first as HttpRequestBuilder).attributes.getOrNull(a); if (listener == null) null else ObservableContent(second as OutgoingContent, (first as HttpRequestBuilder).executionContext, listener) }
        // A throwable without a message is logged with "null" after the text.
        2 -> (p1 as BloomreachNotificationsImpl).logger.e("Failed to retrieve FCM token: " + (second as Throwable).message)
        else -> com.alviren.mclaren.presentation.feed.navigation.handleNavigationEvent(second as com.alviren.mclaren.presentation.feed.navigation.NavigationEvents, com.alviren.mclaren.toolkit.navigation.navigationActions, app.ui.composables2.StateToggleAction((p1 as androidx.compose.runtime.MutableState<*>), 16))
    }
}
