/*
 * States the shop screen can show: idle, loading, a built shop URL, or an error message.
 */
package com.alviren.mclaren.presentation.features.shop

sealed class ShopViewState {
    data class Success(val shopUrl: String) : ShopViewState()
    data object Loading : ShopViewState()
    data class Error(val message: String) : ShopViewState()
    data object Idle : ShopViewState()
}
