/*
 * Draws the feed's hero card as a fixed-ratio box with a background, top content, a bottom section
 * and an optional sponsor logo, taking the content card from the optional state when one is given.
 * A countdown is passed down only for session-buildup cards whose state is Buildup and whose
 * countdown has not expired. Two small builders turn taps into FeedItemInteractions: a tap on the
 * card reports the card, and a tap on the logo reports the partner link if the card has one.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.HeroCardState
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.border.topStartBorder
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * Width divided by height for the container, so a card 360 dp wide comes out about 519 dp tall,
 * bottom padding included.
 */
const val HERO_CARD_ASPECT_RATIO = 0.6936027f

@Composable
fun HeroCardView(
    heroCard: FeedItem.HeroCard,
    modifier: Modifier = Modifier,
    state: HeroCardDisplayState? = null,
    onInteraction: (FeedItemInteractions) -> Unit = {},
) {
    // A state carrying a hero card overrides the passed card for content and clicks; otherwise the
    // passed card is used.
    val displayCard = state?.heroCard ?: heroCard
    // Any state other than Buildup, or no state, leaves the countdown null.
    val countdown = (state?.state as? HeroCardState.Buildup)?.countdown
    // The type check uses the passed card, not the state's card, and an Expired countdown hides
    // the countdown as if there were none.
    val showCountdown =
        heroCard.wrappedItemType == HeroCardWrappedType.SESSION_BUILDUP &&
            countdown != null &&
            countdown !is Countdown.Expired
    // Keying remember on the callback and the card rebuilds the lambda when either changes, so a
    // tap reports the card currently shown.
    val containerClickable =
        Modifier.clickable(
            onClick =
                remember(onInteraction, displayCard) {
                    buildHeroCardClickAction(displayCard, onInteraction)
                }
        )
    // The bottom padding comes before clickable, so that bottom strip lies outside the tap area.
    val containerModifier =
        modifier
            .fillMaxWidth()
            .aspectRatio(HERO_CARD_ASPECT_RATIO)
            .padding(bottom = DSTheme.dimensions.contentSpacingLarger)
            .then(containerClickable)
            .testTag("hero_card_container")

    Box(modifier = containerModifier, contentAlignment = Alignment.TopStart) {
        // The background gets the passed card rather than the display card, and shows its avatar
        // only while the countdown is shown.
        HeroCardBackground(heroCard = heroCard, withAvatar = showCountdown)
        HeroCardTopContent(
            heroCard = displayCard,
            modifier =
                Modifier.align(Alignment.TopStart).padding(DSTheme.dimensions.contentSpacingLarger),
        )
        HeroCardBottomSection(
            heroCard = displayCard,
            countdown = countdown,
            showCountdown = showCountdown,
            onAction = onInteraction,
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(DSTheme.dimensions.contentSpacingLarger)
                    .padding(bottom = DSTheme.dimensions.contentSpacingExtraLarge),
        )
        // Declared last so it draws over the other layers, and its own clickable takes taps on the
        // logo instead of the card's click.
        SponsorImage(
            card = displayCard,
            modifier =
                Modifier.clickable(
                    onClick =
                        remember(displayCard, onInteraction) {
                            buildSponsorClickAction(displayCard, onInteraction)
                        }
                ),
        )
    }
}

@Composable
fun BoxScope.SponsorImage(
    card: FeedItem.HeroCard,
    modifier: Modifier,
) {
    val anthracite = DSTheme.colors.anthracite
    // With no partner image URL nothing is drawn, neither logo nor border.
    val url = card.partnerUrl ?: return
    Box(
        modifier =
            modifier
                .align(Alignment.BottomEnd)
                .topStartBorder(anthracite)
                .testTag("hero_partner"),
        contentAlignment = Alignment.TopStart,
    ) {
        // A 48 dp logo with 24 dp padding on each side makes a 96 dp square box.
        TCImage(
            url = url,
            contentDescription = card.partnerImageDescription,
            modifier = Modifier.align(Alignment.Center).padding(24.dp).size(48.dp),
        )
    }
}

/** A tap on the card opens what the card links to. */
private fun buildHeroCardClickAction(card: FeedItem.HeroCard, onInteraction: (FeedItemInteractions) -> Unit): () -> Unit =
    { onInteraction(HeroCardActions.OnHeroCardClicked(card)) }

/** A tap on the sponsor logo opens the partner's link; without one the tap is ignored. */
private fun buildSponsorClickAction(card: FeedItem.HeroCard, onInteraction: (FeedItemInteractions) -> Unit): () -> Unit =
    { card.partnerLinkUrl?.let { onInteraction(HeroCardActions.OnPartnerLogoClicked(it)) } }
