/*
 * Registers the race-centre nested graph, whose one screen is reached by route or deep link and
 * shows either the feature or a coming-soon dialog, based on a feature flag. The screen passes a
 * navigate-up action as onBack to ZalbeTecFeatureGate. The gate reads the flag once in a launched
 * effect and shows the dialog until that read returns true.
 */
package com.alviren.mclaren.presentation.features.race_centre.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.domain.featureflags.model.FeatureKey
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecRoute
import com.alviren.mclaren.presentation.shared.dialogs.ZalbeTecComingSoonDialog
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.extension.composableWithNavActions
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLinks
import org.koin.compose.koinInject

fun NavGraphBuilder.zalbeTecNavigation() {
    // The graph is routed by the ZalbeTecGraph object and opens on the destination class, so
    // entering it lands on the feature gate.
    navigation<ZalbeTecGraph>(
        startDestination = ZalbeTecGraph.ZalbeTecDestination::class
    ) {
        zalbeTecContent()
    }
}

private fun NavGraphBuilder.zalbeTecContent() {
    // The placeholder series makes the patterns of every enabled scheme carry {series}.
    composableWithNavActions<ZalbeTecGraph.ZalbeTecDestination>(
        arguments = emptyList(),
        deepLinks = ZalbeTecGraph.ZalbeTecDestination(series = "{series}").toNavDeepLinks(),
    ) { parameters ->
        val navigationActions = LocalNavigationActions.current
        ZalbeTecFeatureGate(onBack = { navigationActions(NavigationAction.NavigateUp) })
    }
}

@Composable
fun ZalbeTecFeatureGate(
    onBack: () -> Unit,
    isFeatureEnabledUseCase: IsFeatureEnabledUseCase = koinInject()
) {
    // Starts false, so the dialog appears first; remember keeps the result across recompositions,
    // but a new entry into composition starts from false and checks again.
    var isEnabled by remember { mutableStateOf(false) }

    // Keyed on Unit, so the flag is read once each time the gate enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        isEnabled = isFeatureEnabledUseCase.isEnabled(FeatureKey.ZalbeTec)
    }

    if (isEnabled) {
        ZalbeTecRoute(onBack)
    } else {
        ZalbeTecComingSoonDialog(onBack)
    }
}
