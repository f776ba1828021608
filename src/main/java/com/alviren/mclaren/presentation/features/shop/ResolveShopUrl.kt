/*
 * Asks the view model for the shop page and builds its URL with the view model's query params and
 * refresh flag, then publishes the Result as a view state.
 */
package com.alviren.mclaren.presentation.features.shop

internal class ResolveShopUrl(private val viewModel: ShopViewModel, private val forceRefresh: Boolean) {
    suspend operator fun invoke() {
        val shopPage = viewModel.resolveShopPage()
        val shopUrlBuilder = viewModel.shopUrlBuilder.invoke(shopPage, viewModel.shopQueryParams, forceRefresh)
        
        shopUrlBuilder.onSuccess { url ->
            viewModel.mutableViewState.value = ShopViewState.Success(url)
        }
        
        // A failure with no message still yields an Error state, using a fixed fallback text.
        shopUrlBuilder.onFailure { error ->
            viewModel.mutableViewState.value = ShopViewState.Error(
                error.message ?: "Unknown error occurred"
            )
        }
    }
}
