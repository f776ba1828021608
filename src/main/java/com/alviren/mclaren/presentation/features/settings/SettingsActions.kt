/*
 * User intents that the settings screen sends through the MVI Action contract; object cases carry
 * no data, while the data classes carry the deep link, URL or web page the intent targets.
 */
package com.alviren.mclaren.presentation.features.settings

import com.alviren.mclaren.domain.web.model.WebAppPage
import com.alviren.mclaren.mvi.action.Action

sealed interface SettingsActions : Action {

    data object OnBackPressed : SettingsActions
    data object OnDismissError : SettingsActions
    
    // Authentication actions
    data object OnLoginClicked : SettingsActions
    data object OnJoinClicked : SettingsActions
    data object OnSignOutClicked : SettingsActions
    
    data class OnNavigate(val deeplink: String) : SettingsActions
    data class OnExternalLinkClicked(val url: String) : SettingsActions
    data class OnWebEnvLinkClicked(val page: WebAppPage) : SettingsActions
    //Consent
    data object OnManageConsentClicked : SettingsActions

}
