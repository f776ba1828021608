/*
 * Renders a competition entry from the feed as a hero image stacked over a title and a
 * call-to-action button. The card reads the item's image URL, title and primary link label. A
 * button tap is wrapped in a CompetitionActions.OnCompetitionCTAClicked event that carries the
 * whole item and is passed up through onAction.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.domain.navigation.interaction.CompetitionActions
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions

@Composable
fun CompetitionCard(
    item: FeedItem.CompetitionEntryCard,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image style is fixed to Competition here, so every competition card uses the same
        // hero treatment.
        PhotoHero(
            style = ImageStyle.Competition,
            imageUrl = item.imageUrl,
        )

        // With no primaryLink the button shows an empty label and a tap resolves to no link.
        CompetitionContent(
            title = item.title,
            ctaTitle = item.primaryLink?.label.orEmpty(),
            onCtaClick = {
                onAction(CompetitionActions.OnCompetitionCTAClicked(item))
            },
        )
    }
}
