/*
 * Draws an upgrade banner row from a FeedItem.UpgradeBannerCard. UpgradeBannerCard lays out the
 * background, the padding and an optional call-to-action button, and hands the image, strapline
 * and description to UpgradeMessageContent. Colours come from the item's bgColour and fgColour
 * strings through hexToColor, so the data styles the banner, while spacing, sizes and type styles
 * still come from DSTheme. A tap reaches the caller only through onAction, carrying the item's
 * primary link.
 */
package com.alviren.mclaren.presentation.feed

import com.alviren.mclaren.domain.navigation.interaction.UpgradeBannerActions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.button.text.TCOutlinedButton
import com.alviren.mclaren.toolkit.color.hexToColor
import com.alviren.mclaren.toolkit.image.TCImage

@Composable
fun UpgradeBannerCard(
    item: FeedItem.UpgradeBannerCard,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(item.bgColour.hexToColor)
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingMedium
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1F) gives the message all the width the button leaves, so long text wraps instead
        // of pushing the button off the row.
        UpgradeMessageContent(
            item = item,
            modifier = Modifier.weight(1F)
        )
        // The button appears only when primaryLink is non-null. Its label falls back to an empty
        // string when the link has no label, and a tap sends OnUpgradeBannerCTAClicked with that
        // link to onAction. The button reuses the banner's colours, so it blends into the card.
        item.primaryLink?.let { primaryLink ->
            TCOutlinedButton(
                item.primaryLink?.label.orEmpty(),
                { onAction(UpgradeBannerActions.OnUpgradeBannerCTAClicked(primaryLink)) },
                modifier = Modifier.padding(start = DSTheme.dimensions.contentSpacingMedium),
                textColor = item.fgColour.hexToColor,
                backgroundColor = item.bgColour.hexToColor
            )
        }
    }
}

@Composable
fun UpgradeMessageContent(
    item: FeedItem.UpgradeBannerCard,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed imageSizeSmall keeps the image the same size however long the text is.
        TCImage(
            item.imageUrl,
            modifier = Modifier.size(DSTheme.dimensions.imageSizeSmall)
        )

        // The start padding spaces the text from the image, with the strapline stacked above the
        // description.
        Column(
            modifier = Modifier.padding(start = DSTheme.dimensions.contentSpacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.strapline,
                color = item.fgColour.hexToColor,
                style = DSTheme.typography.tag
            )
            Text(
                text = item.description,
                color = item.fgColour.hexToColor,
                style = DSTheme.typography.bodySmall
            )
        }
    }
}
