package com.alviren.mclaren.presentation.features.appupdate

import com.alviren.mclaren.domain.appupdate.model.AppUpdateStatus
import com.alviren.mclaren.mvi.state.State

/** Latest outcome of the app-update check. */
data class UpdateCheckState(
    val status: AppUpdateStatus? = null,
) : State
