/*
 * Shows the onboarding feed as a vertically scrolling list inside a layout with a sticky bottom
 * button. OnboardingScreen owns the scroll state and hands each feed item to OnboardingItemView,
 * which picks a renderer from the item's runtime type. The primary and secondary callbacks go to
 * the button layout, while onItemClick reaches only header items.
 */
package com.alviren.mclaren.presentation.features.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.MembershipBenefits
import com.alviren.mclaren.domain.feed.model.MembershipHeader
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.presentation.feed.benefits.MemberBenefits
import com.alviren.mclaren.presentation.feed.featuredlink.FeaturedLinkCard
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtonLayout
import com.alviren.mclaren.presentation.shared.button.StickyButtonConfig
import com.alviren.mclaren.toolkit.membershipheader.MembershipHeaderView
import kotlinx.collections.immutable.ImmutableList

@Composable
fun OnboardingScreen(
    items: ImmutableList<FeedItem>,
    stickyButtonConfig: StickyButtonConfig,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onItemClick: (() -> Unit)? = null,
) {

    // Remembered so the scroll position survives recomposition when the items or button config
    // change.
    val listState = rememberLazyListState()

    // The sticky button is shown only when there is content to scroll past.
    StickyBottomButtonLayout(
        stickyButtonConfig,
        onPrimaryClick,
        onSecondaryClick,
        Modifier.fillMaxSize(),
        true,
        items.isNotEmpty(),
    ) {

        // Only visible rows are composed, with an 8dp gap between neighbouring items.
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items carry no key, so row identity follows list position; each row gets the same
            // onItemClick, which may be null.
            items(items) { item ->
                OnboardingItemView(
                    item = item,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onItemClick,
                )
            }
        }
    }
}

@Composable
fun OnboardingItemView(
    item: FeedItem,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Branches are checked top to bottom. A MembershipHeader uses the click callback, and a
    // ListItemCard gets a no-op onAction. Any type not matched above, such as a plain card, falls
    // back to FeedCard and takes no click.
    when (item) {
        is MembershipHeader -> MembershipHeaderView(
            header = item,
            modifier = modifier,
            onClick = onClick,
        )

        is MembershipBenefits -> MemberBenefits(
            benefits = item,
            modifier = modifier,
        )

        // Read-only here: its rows take no clicks
        is FeedItem.ListItemCard -> FeaturedLinkCard(
            feedItem = item,
            onAction = {},
            modifier = modifier,
            showActions = false,
        )

        else -> FeedCard(
            item = item,
            modifier = modifier,
        )
    }
}
