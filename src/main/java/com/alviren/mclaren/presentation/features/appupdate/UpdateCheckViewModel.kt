/*
 * Holds the result of an app-update check for the UI. The check runs once when the view model is
 * created, and the state's status stays null until it returns. Dismissing a suggested update sets
 * the status to NoUpdateNeeded.
 */
package com.alviren.mclaren.presentation.features.appupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alviren.mclaren.domain.appupdate.model.AppUpdateStatus
import com.alviren.mclaren.domain.appupdate.usecase.AppUpdateCheckUseCase
import com.alviren.mclaren.domain.appupdate.usecase.DismissSuggestedUpdateUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi

import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class UpdateCheckViewModel(
    private val appUpdateCheck: AppUpdateCheckUseCase,
    private val dismissSuggestedUpdateUseCase: DismissSuggestedUpdateUseCase,
) : ViewModel(), MVI<UpdateCheckState, UpdateCheckAction, UpdateCheckEvent> by mvi(UpdateCheckState()) {

    init {
        viewModelScope.launch { val status = appUpdateCheck(); updateState { copy(status = status) } }
    }

    override fun onAction(action: UpdateCheckAction) {
        when (action) {
            UpdateCheckAction.DismissSuggest -> {
                viewModelScope.launch { dismissSuggestedUpdateUseCase() }
                // The state changes at once, without waiting for the dismiss use case launched
                // above to finish.
                updateState { copy(status = AppUpdateStatus.NoUpdateNeeded) }
            }
        }
    }
}
