package com.alviren.mclaren.presentation.features.race_centre

import com.alviren.mclaren.toolkit.navigation.extension.resolveDeeplinkNavigation
import com.alviren.mclaren.toolkit.navigation.navigationActions

/**
 * A class responsible for handling [ZalbeTecEvents] dispatched from the ZalbeTecViewModel.
 *
 * ## Event types handled:
 * - NavigateBack: Invokes the back navigation callback
 * - NavigateToDeeplink: Navigates to the resolved deeplink URL
 */
internal class ZalbeTecEventHandler(
    private val event: ZalbeTecEvents,
    private val onNavigateBack: () -> Unit
) {
    /**
     * Processes the event by triggering the appropriate navigation action.
     */
    fun handle() {
        // NavigateBack is compared by equality as a single instance, while NavigateToDeeplink is
        // matched by type so its url can be read.
        when (event) {
            ZalbeTecEvents.NavigateBack -> onNavigateBack()
            is ZalbeTecEvents.NavigateToDeeplink -> navigationActions(
                resolveDeeplinkNavigation(event.url)
            )
        }
    }
}
