package com.alviren.mclaren.presentation.features.race_centre

import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.mvi.action.Action

sealed interface ZalbeTecActions : Action {
    data object Refresh : ZalbeTecActions
    data object OnBackPressed : ZalbeTecActions
    data object RetryCommentary : ZalbeTecActions
    data object OnSignInClicked : ZalbeTecActions
    data object OnSignUpClicked : ZalbeTecActions
    /**
     * Carries only the id; ZalbeTecContent finds the session's state by matching this id against
     * sessionStates entries.
     */
    data class SelectSession(val sessionId: String) : ZalbeTecActions
    data class SelectTab(val tab: ZalbeTecTab) : ZalbeTecActions
    data class OnLinkClick(val link: Link) : ZalbeTecActions
}
