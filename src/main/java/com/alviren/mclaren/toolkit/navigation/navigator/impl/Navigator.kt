/*
 * Turns each navigation call into a NavigationAction and queues it, without suspending, on one
 * buffered channel; the host reads the actions back in send order through actions.
 */
package com.alviren.mclaren.toolkit.navigation.navigator.impl

import androidx.navigation.NavOptionsBuilder

import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.navigator.AppNavigator
import com.alviren.mclaren.toolkit.navigation.navigator.NavigatorActions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * App-wide singleton navigator: emits navigation actions into a buffered channel
 * that the host consumes as a flow.
 */
object Navigator : AppNavigator, NavigatorActions {

    /**
     * When the buffer is full, trySend fails without suspending, and because its result is
     * ignored, that action is never queued.
     */
    private val actionChannel =
        Channel<NavigationAction>(Channel.BUFFERED)

    /**
     * Each queued action reaches only one collector of this flow; actions sent before anyone
     * collects wait in the buffer.
     */
    private val actionFlow: Flow<NavigationAction> =
        actionChannel.receiveAsFlow()

    override fun navigate(destination: Any) {
        actionChannel.trySend(NavigationAction.Navigate(destination))
    }

    override fun navigate(destination: Any, builder: NavOptionsBuilder.() -> Unit) {
        actionChannel.trySend(NavigationAction.Navigate(destination, builder))
    }

    override fun navigate(deepLink: DeepLink) {
        actionChannel.trySend(NavigationAction.NavigateWithDeeplink(deepLink))
    }

    /**
     * Passed through unchanged, unlike the other overloads, which build the action themselves.
     */
    override fun navigate(navigationAction: NavigationAction) {
        actionChannel.trySend(navigationAction)
    }

    override fun exit() {
        actionChannel.trySend(NavigationAction.Exit)
    }

    override val actions: Flow<NavigationAction>
        get() = actionFlow

    override fun <T : Any> setResultAndNavigateBack(value: T) {
        actionChannel.trySend(NavigationAction.SetResultAndNavigateBack(value))
    }

    override fun navigateUp() {
        actionChannel.trySend(NavigationAction.NavigateUp)
    }
}
