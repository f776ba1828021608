/*
 * Connects the shop screen to its view model. It gets a ShopViewModel from Koin, built from the
 * two optional parameters, and reports the screen as shown once. It then renders ShopScreen from
 * the collected view state and sends the screen's actions back to onAction.
 */
package com.alviren.mclaren.presentation.features.shop

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ShopRoute(
    modifier: Modifier = Modifier,
    firstViewModelParam: String? = null,
    secondViewModelParam: String? = null,
    model: ShopViewModel = koinViewModel { parametersOf(ShopViewModel.ProductParams(firstViewModelParam, secondViewModelParam)) }
) {
    // Keyed on Unit, so TrackScreenShown is sent when this route first enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.onAction(ShopAction.TrackScreenShown)
    }

    // ShopScreen recomposes whenever viewState emits a new value.
    val state by model.viewState.collectAsState()

    ShopScreen(
        viewState = state,
        modifier = modifier.background(DSTheme.colors.surfaceBase),
        onAction = model::onAction
    )
}
