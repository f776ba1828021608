/*
 * Renders the settings screen from a SettingsScreenState by choosing one of three views: a loading
 * spinner, a guest layout or a signed-in layout. Every click is reported upward as a
 * SettingsActions value through a single onAction callback. The screen keeps no state of its own
 * beyond scroll positions. Both layouts end with a shared footer section, whose sign-out link
 * appears only when isSignedIn is true. Navigation targets are handed over as deep link URI
 * patterns, WebAppPage values or a URL, and the handler of the actions carries out the navigation.
 */
package com.alviren.mclaren.presentation.features.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.featureflags.usecase.SettingsFeatureFlags
import com.alviren.mclaren.domain.shop.model.ShopPage
import com.alviren.mclaren.domain.web.model.WebAppPage
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.settings.components.GuestSignInCard
import com.alviren.mclaren.presentation.features.settings.components.SettingsFooterLabel
import com.alviren.mclaren.presentation.features.settings.components.SettingsLinkItem
import com.alviren.mclaren.presentation.features.notifications.nav.NotificationsGraph
import com.alviren.mclaren.presentation.features.security.nav.SecurityGraph
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.header.SettingsCardItemWithButton
import com.alviren.mclaren.presentation.shared.header.SettingsHeader

/**
 * The caller's modifier is applied to the content inside the Scaffold, not to the Scaffold itself,
 * which only gets the screen test tag. The default onAction ignores every action, so clicks do
 * nothing unless a handler is passed.
 */
@Composable
fun SettingsScreen(
    state: SettingsScreenState,
    modifier: Modifier = Modifier,
    onAction: (SettingsActions) -> Unit = {},
) {
    // The content lambda receives paddingValues that make room for the top bar. Each branch below
    // applies them to its modifier so content does not draw underneath the header.
    Scaffold(
        modifier = Modifier.testTag("settings_screen"),
        topBar = {
            SettingsHeader(
                title = stringResource(R.string.settings_screen_header_title),
                onBackClick = { onAction(SettingsActions.OnBackPressed) },
                testTag = SettingsTestTags.SETTINGS_TOP_BAR,
                titleTestTag = SettingsTestTags.SETTINGS_TITLE,
                backButtonTestTag = SettingsTestTags.SETTINGS_BACK_BUTTON,
            )
        },
        containerColor = DSTheme.colors.surfaceBase,
    ) { paddingValues ->
        when {
            // Loading takes precedence over the login state.
            state.isLoading -> Box(modifier.fillMaxSize().padding(paddingValues), Alignment.Center) {
                // The Box fills the padded area and centres the spinner in it.
                CircularProgressIndicator()
            }

            // This branch is reached only when not loading and not logged in. Feature flags are
            // not passed here, so guests never see the flag-gated cards.
            !state.isLoggedIn -> GuestSettingsContent(
                modifier = modifier.padding(paddingValues),
                version = state.appVersion,
                onAction = onAction,
            )

            else -> SignedInSettingsContent(
                version = state.appVersion,
                flags = state.featureFlags,
                onAction = onAction,
                modifier = modifier.padding(paddingValues),
            )
        }
    }
}

/**
 * Lays out the guest cards in a scrolling area with the footer below it. The footer sits outside
 * the scroll, so it stays visible at the bottom.
 */
@Composable
private fun GuestSettingsContent(
    modifier: Modifier,
    version: String,
    onAction: (SettingsActions) -> Unit,
) {
    Column(modifier = modifier) {
        // weight(1f) gives this scrolling column all the height the footer does not use, which
        // pushes the footer to the bottom edge. weight is reachable here only because this Column
        // is inside the outer Column's scope.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(
                DSTheme.dimensions.contentSpacingLarger,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Top spacing
            Spacer(Modifier.height(DSTheme.dimensions.contentSpacingXXL))

            // 1. Guest user sign-in card.
            GuestSignInCard(
                title = stringResource(R.string.settings_screen_card_guest_user_title),
                subtitle = stringResource(R.string.settings_screen_card_guest_user_body),
                onPrimaryClick = { onAction(SettingsActions.OnJoinClicked) },
                onSecondaryClick = { onAction(SettingsActions.OnLoginClicked) },
                modifier = Modifier.testTag(
                    "settings_card_guest_signin",
                ),
            )

            // 2. Notifications card.
            SettingsCardItemWithButton(
                title = stringResource(R.string.settings_screen_section_notifications_title),
                subtitle =
                    stringResource(R.string.settings_screen_section_notifications_subtitle),
                buttonText =
                    stringResource(R.string.settings_screen_section_notifications_cta_edit),
                onClick = { onAction(SettingsActions.OnNavigate(NotificationsGraph.NotificationsDestination.uriPattern())) },
                testTag = "settings_card_notifications",
            )
        }

        // isSignedIn = false hides the sign-out link, leaving privacy, manage consent and the
        // version label.
        SettingsFooterSection(
            version = version,
            isSignedIn = false,
            onAction = onAction,
        )
    }
}

/**
 * Emits its rows in a fixed order: optional sign-out, privacy, manage consent, then the version
 * label. It fills the full width so the link rows span the screen.
 */
@Composable
private fun SettingsFooterSection(
    version: String,
    isSignedIn: Boolean,
    onAction: (SettingsActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Sign-out is offered only to signed-in users, since the guest layout passes false.
        if (isSignedIn) {
            SettingsLinkItem(
                title = stringResource(R.string.settings_screen_footer_signout),
                onClick = { onAction(SettingsActions.OnSignOutClicked) },
                modifier = Modifier.testTag(
                    "settings_link_sign_out",
                ),
            )
        }
        // Privacy opens the fixed PRIVACY_POLICY_URL through OnExternalLinkClicked rather than an
        // in-app destination.
        SettingsLinkItem(
            title = stringResource(R.string.settings_screen_footer_privacy_and_consent),
            onClick = { onAction(SettingsActions.OnExternalLinkClicked(PRIVACY_POLICY_URL)) },
            modifier = Modifier.testTag("settings_link_privacy"),
        )
        SettingsLinkItem(
            title = stringResource(R.string.settings_screen_footer_manage_consent),
            onClick = { onAction(SettingsActions.OnManageConsentClicked) },
            modifier = Modifier.testTag("settings_link_manage_consent"),
        )
        // The version string is passed as the format argument of the label resource, so a
        // state.appVersion of "1.2.3" appears inside that localized text.
        SettingsFooterLabel(
            text = stringResource(R.string.settings_screen_footer_version_label, version),
            modifier = Modifier.testTag("settings_footer_version"),
        )
    }
}

/**
 * Lays out the signed-in cards, showing the personal details and purchase history cards only when
 * their flags are true. Unlike the guest layout, the footer is placed inside the scrolling column,
 * so it scrolls with the cards instead of staying pinned. There is also no top spacer before the
 * first card.
 */
@Composable
private fun SignedInSettingsContent(
    version: String,
    flags: SettingsFeatureFlags,
    onAction: (SettingsActions) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(
                DSTheme.dimensions.contentSpacingLarger,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // 1. Personal Details card — has button.
            if (flags.isPersonalDetailsEnabled) {
                // Personal details is not an in-app route. It emits OnWebEnvLinkClicked with
                // WebAppPage.PERSONAL_DETAILS.
                SettingsCardItemWithButton(
                    title = stringResource(R.string.settings_screen_section_personal_details_title),
                    subtitle = stringResource(
                        R.string.settings_screen_section_personal_details_subtitle,
                    ),
                    buttonText =
                        stringResource(R.string.settings_screen_section_notifications_cta_edit),
                    onClick = { onAction(SettingsActions.OnWebEnvLinkClicked(WebAppPage.PERSONAL_DETAILS)) },
                    testTag = "settings_card_personal_details",
                )
            }
            // 2. Notifications card — has button.
            SettingsCardItemWithButton(
                title = stringResource(R.string.settings_screen_section_notifications_title),
                subtitle = stringResource(R.string.settings_screen_section_notifications_subtitle),
                buttonText =
                    stringResource(R.string.settings_screen_section_notifications_cta_edit),
                onClick = { onAction(SettingsActions.OnNavigate(NotificationsGraph.NotificationsDestination.uriPattern())) },
                testTag = "settings_card_notifications",
            )
            // 3. Security card — has button.
            SettingsCardItemWithButton(
                title = stringResource(R.string.settings_screen_section_security_title),
                subtitle = stringResource(R.string.settings_screen_section_security_subtitle),
                buttonText = stringResource(R.string.settings_screen_section_security_cta_view),
                onClick = { onAction(SettingsActions.OnNavigate(SecurityGraph.SecurityDestination.uriPattern())) },
                testTag = "settings_card_security",
            )
            // 4. Purchase History card — has button.
            if (flags.isPurchaseHistoryEnabled) {
                // The target is built by passing ShopPage.OrderHistory.path to
                // AppDeepLinks.Shop.withEncodedUrl and then taking the URI pattern of the result.
                // That pattern is sent as OnNavigate, the same action the notifications and
                // security cards use.
                SettingsCardItemWithButton(
                    title = stringResource(R.string.settings_screen_section_purchase_history_title),
                    subtitle = stringResource(
                        R.string.settings_screen_section_purchase_history_subtitle,
                    ),
                    buttonText =
                        stringResource(R.string.settings_screen_section_purchase_history_cta_view),
                    onClick = {
                        onAction(SettingsActions.OnNavigate(AppDeepLinks.Shop.withEncodedUrl(ShopPage.OrderHistory.path).uriPattern()))
                    },
                    testTag = "settings_card_purchase_history",
                )
            }

            // Footer
            Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingXXL))
            // Because the footer is the last child of the weighted scrolling column, the outer
            // Column holds only that one child. With both flags off, the footer follows the
            // notifications and security cards after the XXL spacer.
            SettingsFooterSection(
                version = version,
                isSignedIn = true,
                onAction = onAction,
            )
        }
    }
}

/**
 * This is the single privacy link target, used by the footer in both the guest and signed-in
 * layouts.
 */
private const val PRIVACY_POLICY_URL = "https://www.racing-team.example/racing/privacy-policy/"
