/*
 * Lays out the guest confirmation step as a full-screen list with one header item above sticky
 * primary and secondary buttons. It keeps no state of its own beyond the list scroll position. The
 * button setup and all callbacks come from the caller, so loading and enabled flags are decided
 * elsewhere.
 */
package com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtonLayout
import com.alviren.mclaren.presentation.shared.button.StickyButtonConfig
import com.alviren.mclaren.toolkit.feed.FeedItemList
import com.alviren.mclaren.toolkit.header.HeaderView

@Composable
fun GuestUserConfirmationScreen(
    stickyButtonConfig: StickyButtonConfig,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll position survives recomposition.
    val listState = rememberLazyListState()
    // The layout supplies paddingValues to its content, and they are passed into the list.
    StickyBottomButtonLayout(
        modifier = modifier.fillMaxSize(),
        stickyButtonConfig = stickyButtonConfig,
        onPrimaryClick = onPrimaryButtonClicked,
        onSecondaryClick = onSecondaryButtonClicked,
    ) { paddingValues ->
        // The header closes the step through onBackPressed
        FeedItemList(Modifier.fillMaxSize(), listState, paddingValues) {
            // Only item in the list; the header carries the title, description and artwork.
            item {
                HeaderView(
                    title = stringResource(R.string.onboarding_guest_user_confirmation_title),
                    subtitle = stringResource(R.string.onboarding_guest_user_confirmation_description),
                    backgroundPainter = painterResource(R.drawable.header_bg_guest_user_confirmation_onboarding),
                    logoPainter = painterResource(R.drawable.header_logo_racing_club),
                    onBackClick = onBackPressed,
                )
            }
        }
    }
}
