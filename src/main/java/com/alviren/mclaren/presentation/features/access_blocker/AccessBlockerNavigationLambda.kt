/*
 * Turns each access-blocker event into one navigation action that hands a result back to the
 * previous screen and pops the blocker, passing it to the injected navigationActions callback.
 */
package com.alviren.mclaren.presentation.features.access_blocker

import com.alviren.mclaren.deeplink.AccessBlockerResult
import com.alviren.mclaren.toolkit.navigation.NavigationAction

import kotlinx.coroutines.CoroutineScope

class AccessBlockerNavigationLambda(private val navigationActions: (NavigationAction) -> Unit) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        e: AccessBlockerEvents
    ) {
        // Both branches navigate back the same way and differ only in the result: Success for the
        // event the login and signup lambdas emit, Cancelled for the cancel path.
        when (e) {
            AccessBlockerEvents.NavigateBackWithSuccess -> {
                navigationActions(
                    NavigationAction.SetResultAndNavigateBack(
                        value = AccessBlockerResult.Success
                    )
                )
            }
            AccessBlockerEvents.NavigateBackCancelled -> navigationActions(
                NavigationAction.SetResultAndNavigateBack(
                    value = AccessBlockerResult.Cancelled
                )
            )
        }
    }
}
