/*
 * Turns product parameters and the user's sign-in state into a shop URL, and exposes that URL as
 * view state. At construction the class subscribes eagerly to the profile flow. Each emitted
 * profile is stored and starts a new URL build in viewModelScope, and the build sets either
 * Success or Error. Retry rebuilds using the last stored profile, and the screen-shown action
 * sends an analytics event.
 */
package com.alviren.mclaren.presentation.features.shop

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.shop.model.ShopPage
import com.alviren.mclaren.domain.shop.model.ShopQueryParams
import com.alviren.mclaren.domain.shop.usecase.BuildShopUrlUseCase
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam

@KoinViewModel
class ShopViewModel(
    private val buildShopUrlUseCase: BuildShopUrlUseCase,
    @InjectedParam productParams: ProductParams,
    private val analytics: Analytics,
    private val shopQueryParams: ShopQueryParams,
    private val logger: Logger,
    userProfileUseCase: UserProfileFlowUseCase,
) : ViewModel() {

    /**
     * When productPath is set it takes precedence over productUrl, as resolveShopPage shows.
     */
    private val productPath: String? = productParams.productPath
    private val productUrl: String? = productParams.productUrl

    /**
     * Stays Idle until the first URL build completes.
     */
    private val _viewState = MutableStateFlow<ShopViewState>(ShopViewState.Idle)
    val viewState: StateFlow<ShopViewState> = _viewState.asStateFlow()

    /**
     * Holds ANONYMOUS until the profile flow emits. Retry reads this field to choose isLoggedIn.
     */
    private var userProfile: UserProfile = UserProfile.ANONYMOUS

    init {
        // With Eagerly, stateIn starts collecting at once in viewModelScope. The returned
        // StateFlow is not kept, so the collection runs only for the onEach side effects and stops
        // when the scope is cancelled.
        userProfileUseCase.execute(Unit).onEach { profile ->
            userProfile = profile
            logger.d("<<<<< - Shop : ${userProfile.tier}")
            // Any profile other than ANONYMOUS counts as logged in.
            updateShopUrl(profile != UserProfile.ANONYMOUS)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = userProfile
        )
    }

    fun onAction(action: ShopAction) {
        when (action) {
            ShopAction.TrackScreenShown ->
                analytics.trackScreenView(ScreenViewData.shop)

            // These two actions are accepted but do nothing.
            ShopAction.TrackLoadSuccess,
            ShopAction.TrackLoadError -> {
            }

            ShopAction.Retry ->
                updateShopUrl(userProfile != UserProfile.ANONYMOUS)
        }
    }

    private fun updateShopUrl(isAuth: Boolean) {
        // Each call launches its own coroutine. Overlapping builds each write _viewState, so
        // whichever finishes last decides the state.
        viewModelScope.launch {
            resolveShopUrl(isAuth)
        }
    }

    /**
     * For example, a productPath of "cars/a1" gives Custom("/cars/a1"). A productUrl whose path is
     * "/p/item" gives Custom("/p/item"), and any query is dropped.
     */
    private fun resolveShopPage(): ShopPage = when {
        productPath != null -> ShopPage.Custom("/$productPath")
        // When the parsed URI has no path, the page falls back to Home.
        productUrl != null -> Uri.parse(productUrl).path?.let { ShopPage.Custom(it) } ?: ShopPage.Home
        else -> ShopPage.Home
    }

    private suspend fun resolveShopUrl(isAuth: Boolean) {
        val result = buildShopUrlUseCase(
            page = resolveShopPage(),
            queryParams = shopQueryParams,
            isLoggedIn = isAuth,
        )

        result.onSuccess { url ->
            _viewState.value = ShopViewState.Success(url)
            logger.d("<<<<< - url built for path: ${Uri.parse(url).path}")
        }.onFailure { exception ->
            _viewState.value = ShopViewState.Error(
                exception.message ?: "Failed to load shop"
            )
        }
    }
    /**
     * Supplied as an injected parameter when the view model is created. Either field may be null.
     */
    data class ProductParams(
        val productPath: String?,
        val productUrl: String?
    )
}
