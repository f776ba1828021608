/*
 * Backs the discover screen: MVI state, actions and events come by delegation to mvi, starting
 * from a default DiscoverScreenState.
 */
package com.alviren.mclaren.presentation.features.discover

import androidx.lifecycle.ViewModel
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class DiscoverViewModel(
    analytics: Analytics
) : ViewModel(), MVI<DiscoverScreenState, DiscoverActions, DiscoverEvents> by mvi(DiscoverScreenState()) {

    init {
        // Runs once per view model instance, which outlives configuration changes.
        analytics.trackScreenView(ScreenViewData.discover)
    }

}
