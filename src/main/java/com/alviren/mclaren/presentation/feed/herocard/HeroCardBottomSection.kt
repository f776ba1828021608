/*
 * Lays out the lower part of a hero card as a full-width column. When showCountdown is set, it
 * stacks an optional countdown, centered horizontally, above the card's bottom content, which it
 * draws in every case.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun HeroCardBottomSection(
    heroCard: FeedItem.HeroCard,
    countdown: Countdown?,
    showCountdown: Boolean,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer sits inside the showCountdown branch rather than inside the let. So when
        // showCountdown is true but countdown is null, the gap still appears above the content.
        if (showCountdown) {
            countdown?.let { HeroCardCountdown(it, Modifier.align(Alignment.CenterHorizontally)) }
            Spacer(Modifier.height(DSTheme.dimensions.contentSpacingXXL))
        }

        HeroCardBottomContent(
            heroCard,
            onAction,
        )
    }
}
