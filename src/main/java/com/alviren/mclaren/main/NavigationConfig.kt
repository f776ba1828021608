/*
 * Holds one start destination for the main nav host. It is typed as Any so that any route object,
 * such as the onboarding graph object, can serve as the start.
 */
package com.alviren.mclaren.main

import androidx.compose.runtime.Immutable
import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph

/**
 * Settings the main nav host is built with. DEFAULT starts at onboarding, like [MainUiState]
 * before the startup checks finish; callers copy it with the start destination they resolved.
 */
@Immutable
data class NavigationConfig(
    val startDestination: Any,
) {
    companion object {
        val DEFAULT = NavigationConfig(startDestination = OnboardingGraph)
    }
}
