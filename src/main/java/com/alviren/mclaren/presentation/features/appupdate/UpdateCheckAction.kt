/*
 * Actions the update-check screen sends; dismissing the suggested update is the only one.
 */
package com.alviren.mclaren.presentation.features.appupdate

import com.alviren.mclaren.mvi.action.Action

sealed interface UpdateCheckAction : Action {
    data object DismissSuggest : UpdateCheckAction
}
