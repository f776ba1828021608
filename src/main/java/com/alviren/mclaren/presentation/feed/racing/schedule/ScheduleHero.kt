/*
 * Lays out a schedule hero: a full-size column holding one box with a fixed width-to-height ratio.
 * The box draws the background image and then overlays the hero data at its bottom-start corner.
 * The caller's onAction is handed unchanged to RacingHeroData, so any interaction raised there
 * reaches the caller.
 */
package com.alviren.mclaren.presentation.feed.racing.schedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.racing.RacingHeroBackground
import com.alviren.mclaren.presentation.feed.racing.RacingHeroData

@Composable
internal fun ScheduleHero(
    heroCard: FeedItem.HeroCard,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        // The ratio sets height to width divided by 0.6936, so a 300-wide box is about 432 tall.
        // Padding comes after aspectRatio, so it insets the content without changing the ratio of
        // the outer bounds.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(0.6936027f).padding(horizontal = DSTheme.dimensions.contentSpacingLarger).padding(bottom = DSTheme.dimensions.contentSpacingLarger).testTag("hero_card_container"), contentAlignment = Alignment.TopStart) {
            // Box stacks children in call order, so the background must come first to sit beneath
            // the data.
            RacingHeroBackground(imageUrl = heroCard.backgroundImageUrl)
            // BottomStart overrides the box's TopStart alignment for this child. The two padding
            // calls stack, so the bottom inset is twice the larger spacing.
            RacingHeroData(heroCard = heroCard, onAction = onAction, modifier = Modifier.align(Alignment.BottomStart).padding(DSTheme.dimensions.contentSpacingLarger).padding(bottom = DSTheme.dimensions.contentSpacingLarger))
        }
    }
}
