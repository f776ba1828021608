/*
 * Draws the security settings page: a scaffold with a header and a body that is either a centred
 * spinner or a scrolling column of action cards. Every tap becomes a SecurityActions value passed
 * to onAction, and the composables themselves hold no logic. Only the state's isLoading and
 * isResetPasswordEnabled flags decide what is shown.
 */
package com.alviren.mclaren.presentation.features.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.header.SettingsCardItemWithButton
import com.alviren.mclaren.presentation.shared.header.SettingsHeader
import com.alviren.mclaren.toolkit.overscroll.NoOverscrollConfiguration

/**
 * The defaults let the screen compose without a view model, showing the content state and ignoring
 * every action.
 */
@Composable
fun SecurityScreen(
    modifier: Modifier = Modifier,
    state: SecurityScreenState = SecurityScreenState.content,
    onAction: (SecurityActions) -> Unit = {}
) {
    // The caller's modifier goes to the body, not to the Scaffold, which always carries the
    // security_screen test tag. The scaffold padding reserves space for the top bar.
    Scaffold(
        modifier = Modifier.testTag("security_screen"),
        topBar = { SecurityTopBar(onAction = onAction) },
        containerColor = DSTheme.colors.surfaceBase
    ) { padding ->
        SecurityContent(
            modifier = modifier,
            contentPadding = padding,
            state = state,
            onAction = onAction
        )
    }
}

@Composable
private fun SecurityTopBar(onAction: (SecurityActions) -> Unit) {
    // Back is reported as an action rather than navigating directly, and the test tags identify
    // the bar, the title and the back button.
    SettingsHeader(
        title = stringResource(R.string.security_screen_header_title),
        onBackClick = { onAction(SecurityActions.OnBackPressed) },
        testTag = SecurityTestTags.SECURITY_TOP_BAR,
        titleTestTag = SecurityTestTags.SECURITY_TITLE,
        backButtonTestTag = SecurityTestTags.SECURITY_BACK_BUTTON,
    )
}

/**
 * While loading only a centred spinner shows; otherwise the reset-password card (when enabled)
 * and the delete-account card.
 */
@Composable
private fun SecurityContent(
    modifier: Modifier,
    contentPadding: PaddingValues,
    state: SecurityScreenState,
    onAction: (SecurityActions) -> Unit,
) {
    // While loading, the spinner replaces the whole body, so no card can be tapped.
    if (state.isLoading) {
        // Only the top scaffold padding is applied here and in the column below, so the bottom
        // inset is never added.
        Box(
            modifier.fillMaxSize().padding(top = contentPadding.calculateTopPadding())
                .testTag(SecurityTestTags.SECURITY_LOADING),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
        // Returning early stops the cards from composing in the same pass.
        return
    }
    NoOverscrollConfiguration {
        // Padding comes before verticalScroll, so the top gap stays fixed while the cards scroll,
        // with contentSpacingLarger between the cards.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(top = contentPadding.calculateTopPadding())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
        ) {
            // When disabled, this card is not composed at all, which leaves the delete card first.
            if (state.isResetPasswordEnabled) {
                SettingsCardItemWithButton(
                    stringResource(R.string.security_screen_reset_password_title),
                    stringResource(R.string.security_screen_reset_password_subtitle),
                    stringResource(R.string.security_screen_reset_password_button),
                    { onAction(SecurityActions.OnResetPasswordClicked) },
                    testTag = SecurityTestTags.SECURITY_CARD_RESET_PASSWORD,
                )
            }
            // The delete card shows whenever the screen is not loading. Tapping it only sends
            // OnDeleteAccountClicked, and the confirmation appears only once the view model sets
            // dialogState.
            SettingsCardItemWithButton(
                stringResource(R.string.security_screen_delete_account_title),
                stringResource(R.string.security_screen_delete_account_subtitle),
                stringResource(R.string.security_screen_delete_account_button),
                { onAction(SecurityActions.OnDeleteAccountClicked) },
                testTag = SecurityTestTags.SECURITY_CARD_DELETE_ACCOUNT,
            )
        }
    }
}
