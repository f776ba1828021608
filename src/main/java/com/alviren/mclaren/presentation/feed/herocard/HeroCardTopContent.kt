/*
 * Builds the Hero Card's top block as one vertical column: a welcome line, then the up-next title
 * when the card carries one, then a fixed papaya accent bar. The welcome line's wording depends on
 * whether `heroCard.userName` holds visible text. The `upNextLabel` decides whether the title row
 * is emitted.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

/**
 * Hero Card Top Content.
 *
 * Shows the uppercased welcome message, the optional up-next event title and
 * a small papaya accent bar below them.
 */
@Composable
fun HeroCardTopContent(heroCard: FeedItem.HeroCard, modifier: Modifier = Modifier) {
    // Caller modifiers come first, then full width and only a top inset, so the children sit flush
    // left under the padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = DSTheme.dimensions.contentSpacingSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Welcome message, personalised when a non-blank user name is available.
        val userName = heroCard.userName
            ?.takeIf { it.isNotBlank() }

        // The name is passed into the formatted string, and uppercasing happens afterwards, so the
        // name is uppercased too. A name of "   " is dropped by `takeIf` above and yields the
        // generic message.
        val welcomeMessage = userName?.let { stringResource(R.string.hero_card_welcome_back, it) }
            ?: stringResource(R.string.hero_card_welcome_back_generic)

        // `uppercase()` applies to the whole resolved message, so resource casing does not matter
        // here.
        Text(
            text = welcomeMessage.uppercase(),
            style = DSTheme.typography.heading5Medium,
            color = DSTheme.colors.mediumGray,
            modifier = Modifier.testTag(HERO_CARD_WELCOME),
        )

        // Up-next event title, shown only when present.
        val contextLabel: String? = heroCard.upNextLabel

        // Only null is skipped here, unlike the blank check in `HeroCardLiveBadge`. An empty or
        // blank label still emits an empty title Text with its test tag.
        if (contextLabel != null) {
            Text(
                text = contextLabel.uppercase(),
                style = DSTheme.typography.heading2,
                color = DSTheme.colors.onPrimary,
                modifier = Modifier.testTag(HERO_CARD_EVENT_TITLE),
            )
        }

        // This gap is always present, whether the title was shown or not.
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))

        // Papaya accent bar with cut corners.
        Box (
            modifier = Modifier
                .width(53.dp)
                .height(3.dp)
                .clip(CutCornerShape(topEnd = 3.dp, bottomStart = 3.dp))
                .background(DSTheme.colors.papaya)
        )
    }
}
