/*
 * Wraps a deeplink string in a NavigateToDeeplink event and emits it through the view model's
 * navigation events.
 */
package app.dynamicpage

import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents

internal suspend fun DynamicPageViewModel.navigateToDeeplink(deeplink: String) {
    emitNavigationEvent(NavigationEvents.NavigateToDeeplink(deeplink))
}
