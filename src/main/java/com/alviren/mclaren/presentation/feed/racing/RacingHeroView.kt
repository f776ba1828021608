/*
 * Renders a feed hero card as a full-width panel that is taller than it is wide, with a background
 * image and, in the bottom-left corner, metadata, an optional title and call-to-action buttons.
 * RacingHeroView chooses which card to show, sizes the container and passes that card and the
 * action callback down to RacingHeroData. RacingHeroData stacks the metadata and title, then wraps
 * RacingHeroButton instances in a flowing row. A tap on the card or on any button reports
 * HeroCardActions.OnHeroCardClicked through the same onAction callback. Buttons appear only when
 * the wrapped item is not a live session.
 */
package com.alviren.mclaren.presentation.feed.racing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Passed to aspectRatio as width divided by height, so a value below 1 makes the card taller than
 * it is wide.
 */
private const val CARD_ASPECT_RATIO = 0.6936027f

@Composable
fun RacingHeroView(
    heroCard: FeedItem.HeroCard,
    modifier: Modifier = Modifier,
    state: HeroCardDisplayState? = null,
    onAction: (FeedItemInteractions) -> Unit = {}
) {
    // The display state's hero card takes precedence over the passed one.
    val displayedHeroCard = state?.heroCard ?: heroCard
    // Padding is applied before clickable, so the bottom spacing is not part of the tappable area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(CARD_ASPECT_RATIO)
            .padding(bottom = DSTheme.dimensions.contentSpacingLarger)
            .clickable { onAction(HeroCardActions.OnHeroCardClicked(displayedHeroCard)) }
            .testTag("hero_card_container"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box draws its children in order, so the background is drawn first and the data sits on
        // top of it.
        RacingHeroBackground(
            imageUrl = displayedHeroCard.backgroundImageUrl,
        )
        // The two padding calls add up, so the bottom inset is twice contentSpacingLarger while
        // the other sides get it once.
        RacingHeroData(
            heroCard = displayedHeroCard,
            onAction = onAction,
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(all = DSTheme.dimensions.contentSpacingLarger)
                    .padding(bottom = DSTheme.dimensions.contentSpacingLarger),
        )
    }
}

@Composable
fun RacingHeroData(
    heroCard: FeedItem.HeroCard,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only SESSION_LIVE counts as live; every other wrapped type keeps the buttons.
    val isLive = heroCard.wrappedItemType == HeroCardWrappedType.SESSION_LIVE
    Column(
        modifier =
            modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The dates come from the wrapped content's event, but the sprint flag comes from the
        // card's own event. The flag is false when that event is null, and the label falls back to
        // an empty string.
        RacingMetadata(
            wrappedItemType = heroCard.wrappedItemType,
            weekendDates = heroCard.wrappedContent.event?.dates.orEmpty(),
            isSprint = heroCard.event?.isSprint == true,
            label = heroCard.upNextLabel.orEmpty(),
        )
        Spacer(modifier = Modifier.height(height = DSTheme.dimensions.contentSpacingSmall))
        val title = heroCard.title
        // A null title drops only the text; both spacers still render, so the vertical gaps stay
        // the same.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.testTag("hero_non_live_title"),
                color = DSTheme.colors.onPrimary,
                style = DSTheme.typography.heading1,
            )
        }
        Spacer(modifier = Modifier.height(height = DSTheme.dimensions.contentSpacingLarger))
        FlowRow(
            horizontalArrangement =
                Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
            content = {
                if (!isLive) {
                    // Links are kept in primary, secondary, tertiary order, with null entries
                    // skipped, giving at most three buttons. A null links object yields no
                    // buttons. Every button sends the same card-click action whichever link it
                    // comes from, and a null label shows empty text.
                    heroCard.wrappedContent.links.let { links ->
                        listOfNotNull(links?.primary, links?.secondary, links?.tertiary)
                    }.forEach { button ->
                        // Non-live call-to-action button
                        RacingHeroButton(
                            buttonText = button.label.orEmpty(),
                            onAction = { onAction(HeroCardActions.OnHeroCardClicked(heroCard)) },
                        )
                    }
                }
            },
        )
    }
}

@Composable
fun RacingHeroButton(
    buttonText: String,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = DSTheme.colors.fuzzyPeach,
    contentColor: Color = DSTheme.colors.black,
) {
    // The test tag is chained after the caller's modifier. Only the top-end corner is cut, and the
    // label colour comes from contentColor on the Text.
    Button(
        onClick = onAction,
        modifier = modifier.testTag("hero_non_live_cta"),
        shape = CutCornerShape(topEnd = DSTheme.dimensions.contentSpacingMedium),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = DSTheme.colors.black,
            ),
        contentPadding =
            PaddingValues(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingSmall,
            ),
        content = {
            Text(buttonText, color = contentColor, style = DSTheme.typography.buttonLarge)
        },
    )
}
