/*
 * Three outcomes of an update check: none needed, mandatory, or an optional prompt.
 */
package com.alviren.mclaren.domain.appupdate.model

sealed interface AppUpdateStatus {
    data object NoUpdateNeeded : AppUpdateStatus

    data object ForceUpdate : AppUpdateStatus

    data object SuggestUpdate : AppUpdateStatus
}
