/*
 * Draws a card that lists membership benefits, each as a tick icon beside a string resource. A
 * rounded box painted with a pink-to-papaya radial gradient holds a white rounded column.
 * BriefMemberBenefits walks its list of string ids in order and hands each one to BenefitItem. The
 * default list comes from benefits.
 */
package com.alviren.mclaren.presentation.features.access_blocker.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Default string resource ids, shown top to bottom in this order; persistentListOf yields an
 * ImmutableList, which the Compose compiler treats as stable.
 */
val benefits = persistentListOf(
    R.string.brief_benefits_exclusive_access,
    R.string.brief_benefits_raceday_coverage,
    R.string.brief_benefits_competitions,
    R.string.brief_benefits_personalised,
)

@Composable
fun BriefMemberBenefits(
    modifier: Modifier = Modifier,
    list: ImmutableList<Int> = benefits
) {
    val theme = DSTheme
    // The same corner size rounds both the gradient box and the inner card, so the two curves stay
    // parallel at the 1dp inset.
    val cornerSize = theme.dimensions.cornerSizeSmall

    // With no centre or radius given, the gradient is centred on the box, with pink in the middle
    // shading to papaya further out.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(cornerSize)
            )
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        theme.colors.pink,
                        theme.colors.papaya
                    ),
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // 1dp inset over the gradient leaves a gradient border around the white card
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp)
                .clip(RoundedCornerShape(cornerSize))
                .background(theme.colors.white)
                .padding(theme.dimensions.contentSpacingLargest),
            verticalArrangement = Arrangement.spacedBy(theme.dimensions.contentSpacingLarge),
            horizontalAlignment = Alignment.Start
        ) {
            // Rows are stacked with contentSpacingLarge between them; an empty list leaves only
            // the padded white card on its gradient.
            list.forEach { benefitText ->
                BenefitItem(textRes = benefitText)
            }
        }
    }
}

/**
 * One benefit row: a tick icon, then the text, with contentSpacingLarge between them and both
 * aligned to the row's top.
 */
@Composable
fun BenefitItem(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier
) {
    val theme = DSTheme
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(theme.dimensions.contentSpacingLarge)
    ) {
        // The null contentDescription leaves the tick out for screen readers, so only the text is
        // read; the small top padding moves the 13dp icon down towards the first line of text.
        Icon(
            painter = painterResource(id = R.drawable.ic_tick),
            contentDescription = null,
            modifier = Modifier
                .padding(top = theme.dimensions.contentSpacingSmall)
                .size(13.dp),
            tint = theme.colors.papaya
        )
        Text(
            text = stringResource(id = textRes),
            style = theme.typography.body,
            color = theme.colors.black
        )
    }
}
