package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.indicator.CircularIndicator

/**
 * Live signal indicator: a papaya circular indicator followed by the
 * uppercased "live" label, both tinted with [DSTheme.colors.papaya].
 *
 * The container is tagged with [HERO_CARD_LIVE_BADGE].
 *
 * @param textStyle style applied to the label.
 * @param modifier applied to the badge container.
 */
@Composable
internal fun LiveBadge(
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    // The test tag sits after the caller's modifier, so the tagged node's bounds include any
    // padding the caller passes in.
    Row(
        modifier = modifier.testTag(HERO_CARD_LIVE_BADGE),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        CircularIndicator(color = DSTheme.colors.papaya)

        // The Row's Start arrangement adds no gaps between children, so this spacer is the only
        // gap between the indicator and the label.
        Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingSmaller))

        // Kotlin's uppercase() ignores the device locale, so the translated label is uppercased
        // the same way in every language.
        Text(
            text = stringResource(R.string.hero_card_live).uppercase(),
            style = textStyle,
            color = DSTheme.colors.papaya,
        )
    }
}

/**
 * Live badge followed by an optional uppercased context label, shown only
 * when [contextLabel] is not blank.
 */
@Composable
internal fun HeroCardLiveBadge(
    contextLabel: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The badge's own padding adds to the spacer below, so the gap before the context label is
        // the padding plus the spacing.
        LiveBadge(
            textStyle = DSTheme.typography.heading5Medium,
            modifier = Modifier.padding(DSTheme.dimensions.contentSpacingSmall),
        )
        // isNullOrBlank also smart-casts contextLabel to non-null inside the block; a blank label
        // skips the spacer too, leaving no trailing gap.
        if (!contextLabel.isNullOrBlank()) {
            Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingSmall))
            Text(
                text = contextLabel.uppercase(),
                style = DSTheme.typography.heading5Medium,
                color = DSTheme.colors.onPrimary,
            )
        }
    }
}
