/*
 * Closed set of events that the shop UI passes to ShopViewModel.onAction.
 */
package com.alviren.mclaren.presentation.features.shop

sealed interface ShopAction {
    data object Retry : ShopAction
    data object TrackScreenShown : ShopAction
    data object TrackLoadSuccess : ShopAction
    data object TrackLoadError : ShopAction
}
