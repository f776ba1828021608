/*
 * User intents from the MRC signup screen's three controls, which the route forwards to the
 * ViewModel's onAction.
 */
package com.alviren.mclaren.presentation.features.onboarding.mrcsignup

import com.alviren.mclaren.mvi.action.Action

sealed interface MrcSignupActions : Action {
    data object OnJoinForFreeClicked : MrcSignupActions

    data object OnSignInClicked : MrcSignupActions

    data object OnMaybeLaterClicked : MrcSignupActions
}
