/*
 * Builds the metadata row of a racing hero card: a leading tag picked from the wrapped item type,
 * then optional weekend dates and an optional sprint icon, laid out left to right and centred
 * vertically. Buildup, review and non-live types all end in SessionLabel, which draws white text
 * on a black block. The live type draws a LiveBadge on the same black background instead.
 */
package com.alviren.mclaren.presentation.feed.racing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.SprintIcon
import com.alviren.mclaren.presentation.feed.herocard.LiveBadge
import com.alviren.mclaren.presentation.resources.R

@Composable
internal fun RacingMetadata(
    wrappedItemType: HeroCardWrappedType,
    weekendDates: String,
    isSprint: Boolean,
    label: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The else branch covers every HeroCardWrappedType not named here, so it is the only path
        // that shows the caller's label.
        when(wrappedItemType) {
            // Buildup and review both show the fixed up-next string resource and ignore the label
            // argument.
            HeroCardWrappedType.SESSION_BUILDUP -> SessionBuildupMetadata(
                label = stringResource(R.string.hero_card_up_next_tag),
            )
            HeroCardWrappedType.SESSION_LIVE -> SessionLiveMetadata()
            HeroCardWrappedType.SESSION_REVIEW -> SessionReviewMetaData(
                label = stringResource(R.string.hero_card_up_next_tag),
            )
            else -> NonLiveMetadata(
                label = label,
            )
        }


        // Empty dates skip the Text entirely, so no start padding is left after the tag; a
        // whitespace-only string is not empty and still renders.
        if(weekendDates.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(
                    start = DSTheme.dimensions.contentSpacingSmall,
                ),
                text = weekendDates,
                color = DSTheme.colors.onPrimary,
                style = DSTheme.typography.heading5Medium,
            )
        }

        // The sprint icon is padded on all sides, while the dates are padded only at the start.
        if(isSprint) {
            SprintIcon(
                modifier = Modifier
                    .padding(
                        DSTheme.dimensions.contentSpacingSmall,
                    ),
            )
        }
    }
}

@Composable
fun NonLiveMetadata(
    label: String
) {
    SessionLabel(label)
}

@Composable
fun SessionBuildupMetadata(
    label: String
) {
    SessionLabel(label)
}

@Composable
fun SessionLabel(
    label: String
) {
    // Blank labels render nothing
    if (label.isNotBlank()) {
        Text(
            modifier = Modifier
                .background(DSTheme.colors.black)
                .padding(DSTheme.dimensions.contentSpacingMedium),
            text = label,
            color = DSTheme.colors.white,
            style = DSTheme.typography.heading5Medium,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun SessionLiveMetadata() {
    // Small padding here against medium in SessionLabel makes the live block tighter than the text
    // tags.
    LiveBadge(
        textStyle = DSTheme.typography.heading5Medium,
        modifier = Modifier
            .background(DSTheme.colors.black)
            .padding(DSTheme.dimensions.contentSpacingSmall),
    )
}

@Composable
fun SessionReviewMetaData(
    label: String
) {
    SessionLabel(label)
}
