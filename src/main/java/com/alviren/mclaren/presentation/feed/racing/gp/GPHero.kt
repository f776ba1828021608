/*
 * Renders the Grand Prix hero card in a feed, picking one of three layouts from the card's wrapped
 * item type: a buildup layout with a countdown, a live layout with a badge and an orange action
 * button, or a review layout with a black action button. GPHero prefers the card held in the
 * optional display state over the card parameter, and only the buildup layout reads the state any
 * further, taking its countdown from it. Each layout stacks the same pieces (background image,
 * title, dates with an optional sprint icon) inside the caller's column. Button taps leave through
 * onAction as a hero card click carrying the card and its primary link URL.
 */
package com.alviren.mclaren.presentation.feed.racing.gp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.HeroCardState
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.design_system.theme.bottomEndBorder
import com.alviren.mclaren.presentation.feed.SprintIcon
import com.alviren.mclaren.presentation.feed.herocard.LiveBadge
import com.alviren.mclaren.presentation.feed.herocard.formattedDays
import com.alviren.mclaren.presentation.feed.herocard.formattedHours
import com.alviren.mclaren.presentation.feed.herocard.formattedMinutes
import com.alviren.mclaren.presentation.feed.herocard.formattedSeconds
import com.alviren.mclaren.presentation.feed.racing.RacingHeroButton
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.background.DiagonalStripesBackground
import com.alviren.mclaren.toolkit.image.TCImage

@Composable
fun GPHero(
    heroCard: FeedItem.HeroCard,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier,
    state: HeroCardDisplayState? = null
) {
    // The state's card wins only when both the state and its heroCard are non-null; if state is
    // null, or its heroCard is null, the heroCard parameter is used.
    val card = state?.heroCard ?: heroCard
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any other wrapped type still yields an empty column that fills the maximum size.
        when (card.wrappedItemType) {
            HeroCardWrappedType.SESSION_BUILDUP -> {
                // Only this branch receives the display state, since it alone needs the countdown.
                SessionBuildupContent(
                    card = card,
                    state = state
                )
            }

            HeroCardWrappedType.SESSION_LIVE -> {
                SessionLiveContent(
                    card = card,
                    onAction = onAction
                )
            }

            HeroCardWrappedType.SESSION_REVIEW -> {
                SessionReviewContent(
                    card = card,
                    onAction = onAction
                )
            }

            else -> {
                // Other wrapped types show no content
            }
        }
    }
}

@Composable
private fun SessionBuildupContent(
    card: FeedItem.HeroCard,
    state: HeroCardDisplayState?
) {
    // The safe cast gives null when the state is null or is not a Buildup state, so the countdown
    // is null and Countdown draws an empty row over its striped background.
    val buildupState = state?.state as? HeroCardState.Buildup
    val countdown = buildupState?.countdown

    // When the URL is null, HeroImage draws nothing, so the title moves to the top.
    HeroImage(imageUrl = card.backgroundImageUrl)

    Column(
        modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeroTitle(card.title)
        EventDate(
            dates = card.event?.dates,
            isSprint = card.event?.isSprint == true
        )
    }

    // Placed outside the padded column, so the countdown strip spans the full width.
    Countdown(countdown = countdown)
}

@Composable
private fun SessionLiveContent(
    card: FeedItem.HeroCard,
    onAction: (FeedItemInteractions) -> Unit
) {
    HeroImage(imageUrl = card.backgroundImageUrl)

    Column(
        modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LiveBadge(
            textStyle = DSTheme.typography.heading4Medium
        )
        HeroTitle(card.title)
        EventDate(
            dates = card.event?.dates,
            isSprint = card.event?.isSprint == true
        )
        // remember is keyed on onAction and card, so the click lambda is rebuilt only when either
        // changes; the link URL is read from the card at click time and may be null.
        PrimaryActionButton(
            text = card.primaryLink?.label,
            textColor = DSTheme.colors.black,
            backgroundColor = DSTheme.colors.blazeOrange,
            onClick = remember(onAction, card) {
                { onAction(HeroCardActions.OnHeroCardButtonClicked(card, card.primaryLink?.url)) }
            }
        )
    }
}

@Composable
private fun SessionReviewContent(
    card: FeedItem.HeroCard,
    onAction: (FeedItemInteractions) -> Unit
) {
    HeroImage(imageUrl = card.backgroundImageUrl)

    Column(
        modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeroTitle(card.title)
        EventDate(
            dates = card.event?.dates,
            isSprint = card.event?.isSprint == true
        )
        // Same as the live button, but with white text on black.
        PrimaryActionButton(
            text = card.primaryLink?.label,
            textColor = DSTheme.colors.white,
            backgroundColor = DSTheme.colors.black,
            onClick = remember(onAction, card) {
                { onAction(HeroCardActions.OnHeroCardButtonClicked(card, card.primaryLink?.url)) }
            }
        )
    }
}

// region Private UI Components

/**
 * Full-width hero background image with a fixed aspect ratio
 */
@Composable
private fun HeroImage(imageUrl: String?) {
    // A null URL skips the whole box, including its 40dp bottom padding.
    if (imageUrl != null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The aspect ratio is width divided by height, so a 360dp wide image is about 440dp
            // tall; Crop fills that area and trims any overflow.
            TCImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .aspectRatio(0.8174603f)
                    .testTag("hero_background_image"),
                url = imageUrl,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
private fun HeroTitle(title: String?) {
    // orEmpty turns null into an empty string, so null, empty and whitespace-only titles all skip
    // the Text.
    if (title.orEmpty().isNotBlank()) {
        Text(
            text = title.orEmpty(),
            style = DSTheme.typography.display2,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
private fun EventDate(
    dates: String?,
    isSprint: Boolean
) {
    // The sprint icon sits inside this check, so a sprint event with blank dates shows neither the
    // dates nor the icon.
    if (dates.orEmpty().isNotBlank()) {
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = dates.orEmpty(),
                modifier = Modifier.padding(bottom = DSTheme.dimensions.contentSpacingExtraLarge),
                style = DSTheme.typography.heading4Medium,
                color = DSTheme.colors.darkGray
            )
            if (isSprint) {
                Spacer(Modifier.width(DSTheme.dimensions.contentSpacingMedium))
                SprintIcon()
            }
        }
    }
}

@Composable
private fun Countdown(countdown: Countdown?) {
    // DaysFormat gives four units (days, hours, minutes, seconds), HoursFormat gives three with
    // days dropped, and anything else, null included, gives an empty list.
    val units = when (countdown) {
        is Countdown.DaysFormat -> listOf(
            countdown.formattedDays to stringResource(R.string.hero_card_countdown_d),
            countdown.formattedHours to stringResource(R.string.hero_card_countdown_h),
            countdown.formattedMinutes to stringResource(R.string.hero_card_countdown_m),
            countdown.formattedSeconds to stringResource(R.string.hero_card_countdown_s)
        )

        is Countdown.HoursFormat -> listOf(
            countdown.formattedHours to stringResource(R.string.hero_card_countdown_h),
            countdown.formattedMinutes to stringResource(R.string.hero_card_countdown_m),
            countdown.formattedSeconds to stringResource(R.string.hero_card_countdown_s)
        )

        else -> emptyList()
    }
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first, so the Row below paints over the 100dp stripes from the top-left; the
        // stripes stay visible beyond the Row's own width and height.
        DiagonalStripesBackground(
            offset = 0.5f,
            modifier = Modifier.fillMaxWidth(),
            height = 100.dp
        )
        // The background comes before the border and padding, so the surface colour fills the
        // padded area behind the units.
        Row(
            modifier = Modifier
                .background(DSTheme.colors.surfaceBase)
                .bottomEndBorder(color = DSTheme.colors.lightGray)
                .padding(
                    horizontal = DSTheme.dimensions.contentSpacingLarger,
                    vertical = DSTheme.dimensions.contentSpacingSmall
                ),
            horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
            verticalAlignment = Alignment.Bottom
        ) {
            // Each pair is split into its value and its label, and the units are drawn in list
            // order.
            units.forEach { (value, label) ->
                CountdownUnit(value = value, label = label)
            }
        }
    }

}

@Composable
private fun CountdownUnit(value: String, label: String) {
    Row(verticalAlignment = Alignment.Bottom) {
        // The value and label share a bottom alignment, and the label's 6dp bottom padding raises
        // the smaller text above the value's bottom edge.
        Text(
            text = value,
            color = DSTheme.colors.black,
            maxLines = 1,
            style = DSTheme.typography.heading2
        )
        Text(
            text = label,
            modifier = Modifier.padding(bottom = 6.dp),
            color = DSTheme.colors.dark,
            maxLines = 1,
            style = DSTheme.typography.bodySmall
        )
    }
}

@Composable
private fun PrimaryActionButton(
    text: String?,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The stripes are drawn even when no button follows, so the card keeps its striped band.
        DiagonalStripesBackground(
            offset = 0.5f,
            modifier = Modifier.fillMaxWidth(),
            height = 100.dp
        )
        // A null or blank label hides the button entirely, and onClick is then never wired to
        // anything.
        if (text.orEmpty().isNotBlank()) {
            RacingHeroButton(
                buttonText = text.orEmpty(),
                onAction = onClick,
                modifier = Modifier.padding(bottom = DSTheme.dimensions.contentSpacingXXL),
                containerColor = backgroundColor,
                contentColor = textColor,
            )
        }
    }

}
// endregion
