/*
 * Renders the access blocker: a full-screen list of feed items inside a layout with sticky bottom
 * buttons, whose taps become sign-up or sign-in actions passed to the caller's onAction. Each item
 * is drawn by AccessBlockerItemView, which picks a header or card view by the item's type.
 */
package com.alviren.mclaren.presentation.features.access_blocker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.MembershipHeader
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.presentation.shared.button.AccessBlocker
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtonLayout
import com.alviren.mclaren.toolkit.membershipheader.MembershipHeaderView

@Composable
fun AccessBlockerScreen(
    screenState: AccessBlockerScreenState,
    onAction: (AccessBlockerActions) -> Unit = {},
) {
    // Remembered so the scroll position survives recomposition when the state's items change.
    val listState = rememberLazyListState()

    StickyBottomButtonLayout(
        AccessBlocker,
        // AccessBlocker's primary button reads "join for free" and its secondary "sign in"
        { onAction(AccessBlockerActions.OnSignUpClicked) },
        { onAction(AccessBlockerActions.OnSignInClicked) },
        Modifier
            .fillMaxSize()
            .testTag(AccessBlockerTestTags.BUTTONS_SECTION),
        true,
        // Buttons are only enabled once there is content to show
        screenState.items.isNotEmpty(),
    ) { _ ->
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
        ) {
            // Item ids serve as list keys, so they must be unique within items, because Compose
            // rejects duplicate keys.
            items(screenState.items, key = { it.id }) { item ->
                AccessBlockerItemView(item = item, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

@Composable
private fun AccessBlockerItemView(
    item: FeedItem,
    modifier: Modifier = Modifier,
) {
    // MembershipHeader items get the header view, and every other FeedItem is drawn as a FeedCard.
    if (item is MembershipHeader) {
        MembershipHeaderView(item, modifier)
    } else {
        FeedCard(item, modifier)
    }
}
