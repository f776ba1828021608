/*
 * Groups the settings for an SDK list screen in one immutable value: colours, toggle colours, a
 * consent label, text properties for the summary and allow-all toggle, search bar settings, and
 * SdkListUIProperty and optional CmpUiProperties objects.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.CmpUiProperties
import com.lansano.otpublishers.headless.UI.UIProperty.SdkListUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperties

/**
 * Only the colour strings and otPCUIProperty may be null; showSdkDescription is the sole Boolean
 * here.
 */
data class SDKListData(
    val showSdkDescription: Boolean,
    val backButtonColor: String?,
    val backgroundColor: String?,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleThumbColorOn : String?,
    val toggleThumbColorOff : String?,
    val toggleTrackColor : String?,
    val consentLabel: String,
    val summaryTitle: TextProperties,
    val summaryDescription: TextProperties,
    val searchBarProperty: SearchBarProperty,
    //allowAllToggle properties
    val allowAllToggleTextProperty: TextProperties,
    //UiProperties
    val otSdkListUIProperty: SdkListUIProperty,
    val otPCUIProperty: CmpUiProperties?
)
