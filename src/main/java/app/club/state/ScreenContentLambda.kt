/*
 * Builds composable content lambdas for the club, security, settings and notifications screens
 * from each screen's state, padding and action callback. Each function returns a lambda for the
 * caller to compose rather than composing directly. Callbacks handed to child composables are
 * remembered, keyed on onAction, so they are recreated only when the callback changes. The
 * security, notifications and loaded settings content use only the top inset of the padding.
 */
package app.club.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.club.ClubActions
import com.alviren.mclaren.presentation.features.club.ClubScreenState
import com.alviren.mclaren.presentation.features.notifications.NotificationsActions
import com.alviren.mclaren.presentation.features.notifications.NotificationsContent
import com.alviren.mclaren.presentation.features.notifications.NotificationsScreenState
import com.alviren.mclaren.presentation.features.security.SecurityScreenState
import com.alviren.mclaren.presentation.features.settings.GuestSettingsContent
import com.alviren.mclaren.presentation.features.settings.SettingsScreenState
import com.alviren.mclaren.presentation.features.settings.SignedInSettingsContent
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.header.SettingsCardItemWithButton
import com.alviren.mclaren.toolkit.refresh.PullToRefresh

import app.ui.compose.ActionCallback
import app.ui.lambdas2.clubFeedContent

// Club screen body: pull-to-refresh wrapper around the feed content.
fun clubScreenContent(
    padding: PaddingValues,
    listState: LazyListState,
    state: ClubScreenState,
    onAction: (ClubActions) -> Unit,
): @Composable () -> Unit = {
    val onRefresh = remember(onAction) { ActionCallback(onAction, 28) }
    PullToRefresh(
        state.isLoading && state.feedItems.isNotEmpty(),
        onRefresh,
        Modifier.fillMaxWidth(),
        content = clubFeedContent(padding, listState, state, onAction),
    )
}

// Security screen body: reset-password card (optional) and delete-account card.
fun securityScreenContent(
    modifier: Modifier,
    padding: PaddingValues,
    state: SecurityScreenState,
    onAction: (Any?) -> Unit,
): @Composable () -> Unit = {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = padding.calculateTopPadding())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
    ) {
        // When the flag is off, the reset-password card is left out entirely, and the
        // delete-account card is the column's only child.
        if (state.isResetPasswordEnabled) {
            // Keyed on onAction, remember keeps the same callback instance across recompositions
            // and builds a new one only when onAction changes. This avoids handing the card a new
            // lambda on every pass.
            val onResetPassword = remember(onAction) { ActionTrigger(onAction, 14) }
            // The three strings are the title, subtitle and button resources, in that order,
            // followed by the click callback. The test tag lets UI tests find this card.
            SettingsCardItemWithButton(
                stringResource(R.string.security_screen_reset_password_title),
                stringResource(R.string.security_screen_reset_password_subtitle),
                stringResource(R.string.security_screen_reset_password_button),
                onResetPassword,
                testTag = "security_card_reset_password",
            )
        }
        // Built unconditionally, so the delete-account card is always shown. Its callback differs
        // from the reset one only in the integer given to ActionTrigger.
        val onDeleteAccount = remember(onAction) { ActionTrigger(onAction, 15) }
        // Because the column scrolls vertically, both cards stay reachable when the screen is
        // shorter than their combined height.
        SettingsCardItemWithButton(
            stringResource(R.string.security_screen_delete_account_title),
            stringResource(R.string.security_screen_delete_account_subtitle),
            stringResource(R.string.security_screen_delete_account_button),
            onDeleteAccount,
            testTag = "security_card_delete_account",
        )
    }
}

// Settings screen body: loading spinner, or signed-in / guest settings.
fun settingsScreenContent(
    state: SettingsScreenState,
    modifier: Modifier,
    onAction: (Any?) -> Unit,
    padding: PaddingValues,
): @Composable () -> Unit = {
    if (state.isLoading) {
        // The loading branch is checked first, so a signed-in user still sees the spinner until
        // isLoading is false.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner is centred in the full box and ignores the padding, so it is not shifted
            // down by the top inset.
            CircularProgressIndicator()
        }
    } else if (state.isLoggedIn) {
        // Signed-in content receives the app version and the feature flags. It takes the modifier
        // last, after onAction.
        SignedInSettingsContent(
            state.appVersion,
            state.featureFlags,
            onAction,
            modifier.fillMaxSize().padding(top = padding.calculateTopPadding()),
        )
    } else {
        // Guest content gets only the app version and no feature flags.
        val appVersion = state.appVersion
        // Unlike the signed-in call, the modifier is passed first here. Both branches apply the
        // same fillMaxSize and top-padding chain.
        GuestSettingsContent(
            modifier.fillMaxSize().padding(top = padding.calculateTopPadding()),
            appVersion,
            onAction,
        )
    }
}

// Notifications screen body.
fun notificationsScreenContent(
    state: NotificationsScreenState,
    onAction: (NotificationsActions) -> Unit,
    modifier: Modifier,
    padding: PaddingValues,
): @Composable () -> Unit = {
    val contentModifier = modifier.fillMaxSize().padding(top = padding.calculateTopPadding())
    NotificationsContent(state, onAction, contentModifier)
}
