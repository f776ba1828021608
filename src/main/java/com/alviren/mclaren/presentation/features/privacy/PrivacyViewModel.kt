/*
 * Backs the privacy screen. On creation it records one screen-view analytics event and copies each
 * consent value from ConsentDataSource into the screen state for as long as viewModelScope lives.
 * The MVI contract is delegated to mvi, which starts from a default PrivacyScreenState. The one
 * handled action becomes a one-off ShowPreferenceCenter event.
 */
package com.alviren.mclaren.presentation.features.privacy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.consent.api.ConsentDataSource
import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class PrivacyViewModel(
    analytics: AnalyticsDispatcher,
    private val consentDataSource: ConsentDataSource,
) : ViewModel(),
    MVI<PrivacyScreenState, PrivacyActions, PrivacyEvents> by mvi(PrivacyScreenState()) {

    init {
        analytics.trackScreenView(ScreenViewData.privacy)
        consentDataSource.consentState
            .onEach { consent ->
                updateState {
                    // copy swaps in only the latest consent and keeps every other state field.
                    copy(
                        consentState = consent,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onAction(action: PrivacyActions) {
        when (action) {
            is PrivacyActions.ShowPreferenceCenter -> {
                viewModelScope.launch { emitEvent(PrivacyEvents.ShowPreferenceCenter) }
            }
        }
    }
}
