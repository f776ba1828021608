/*
 * Adds the privacy nested graph to a NavGraphBuilder. The graph is keyed by PrivacyGraph and
 * starts at PrivacyDestination. Its one screen opens through that destination's own deep-link URI.
 */
package com.alviren.mclaren.presentation.features.privacy.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.privacy.PrivacyRoute
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

public fun NavGraphBuilder.privacyNavigation(): Unit = navigation<PrivacyGraph>(
  startDestination = PrivacyGraph.PrivacyDestination,
  typeMap = emptyMap(),
) {
  privacyContent()
}

// Registers the privacy screen with the navigation actions provided to its content.
private fun NavGraphBuilder.privacyContent() {
  composableWithNavActions<PrivacyGraph.PrivacyDestination>(
    deeplink = PrivacyGraph.PrivacyDestination.toNavDeepLink(),
  ) {
    PrivacyRoute()
  }
}
