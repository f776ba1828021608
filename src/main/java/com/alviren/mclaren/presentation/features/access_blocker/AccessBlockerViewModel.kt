package com.alviren.mclaren.presentation.features.access_blocker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.analytics.events.ConversionAction
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.feed.usecase.GetAccessBlockerItemsUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class AccessBlockerViewModel internal constructor(
    private val analytics: Analytics,
    private val getAccessBlockerItemsUseCase: GetAccessBlockerItemsUseCase,
    private val loginUseCase: LoginUseCase,
    private val signupUseCase: SignupUseCase,
) : ViewModel(),
    MVI<AccessBlockerScreenState, AccessBlockerActions, AccessBlockerEvents> by mvi(AccessBlockerScreenState()) {
    init {
        // The screen view is tracked once per ViewModel instance, not on every recomposition or
        // re-entry.
        analytics.trackScreenView(ScreenViewData.accessBlocker)

        viewModelScope.launch {
            getAccessBlockerItemsUseCase()
                .onStart {
                    // Loading is set before the first emission, so the buttons' guard applies
                    // while items are fetched.
                    updateState { it.copy(isLoading = true) }
                }
                .onEach { items ->
                    updateState {
                        it.copy(
                            isLoading = false,
                            items = items,
                        )
                    }
                }
                .collect()
        }
    }

    override fun onAction(action: AccessBlockerActions) {
        when (action) {
            AccessBlockerActions.OnBackClicked -> {
                viewModelScope.launch {
                    emitEvent(AccessBlockerEvents.CancelNavigation)
                }
            }
            AccessBlockerActions.OnSignInClicked -> {
                // The tap is tracked before the loading guard, so taps ignored while busy are
                // still counted.
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(
                        action = ConversionAction.Login,
                        source = "content_blocker",
                    ),
                )
                // isLoading is shared with item loading, so sign-in is also ignored until the
                // first items arrive.
                if (state.value.isLoading) return
                // Set synchronously, before the coroutine starts, so a second tap in the same
                // frame hits the guard above.
                updateState { it.copy(isLoading = true) }
                viewModelScope.launch {
                    loginUseCase()
                    emitEvent(AccessBlockerEvents.CloseAccessBlocker)
                    // Reset only after the close event is emitted; if loginUseCase throws, loading
                    // stays true.
                    updateState { it.copy(isLoading = false) }
                }
            }
            AccessBlockerActions.OnSignUpClicked -> {
                analytics.trackEvent(
                    CommonAnalyticsEvents.conversionTap(
                        action = ConversionAction.Register,
                        source = "content_blocker",
                    ),
                )
                // Same guard as sign-in: one auth flow at a time, shared with item loading.
                if (state.value.isLoading) return
                updateState { it.copy(isLoading = true) }
                viewModelScope.launch {
                    signupUseCase()
                    emitEvent(AccessBlockerEvents.CloseAccessBlocker)
                    updateState { it.copy(isLoading = false) }
                }
            }
        }
    }
}
