/*
 * Lays out the gated race centre view as a top-aligned, start-aligned column. It holds a racing
 * club header logo, a title and subtitle from string resources, a full-width benefits block and a
 * bottom spacer. The caller's modifier applies to the column alone, and each child sets its own
 * horizontal padding.
 */
package com.alviren.mclaren.presentation.features.race_centre.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.access_blocker.components.BriefMemberBenefits
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.button.AccessBlocker
import com.alviren.mclaren.toolkit.header.HeaderContent
import com.alviren.mclaren.toolkit.header.HeaderLogo

/**
 * Gated content of the Race Centre screen: header logo, blocker header copy,
 * brief member benefits and a bottom spacer.
 */
@Composable
fun ZalbeTecGatedContent(modifier: Modifier = Modifier) {
    val dimensions = DSTheme.dimensions
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This inset is applied to the logo only.
        val headerHorizontal = dimensions.contentSpacingLarger
        HeaderLogo(
            null,
            painter = painterResource(R.drawable.header_logo_racing_club),
            modifier = Modifier.padding(horizontal = headerHorizontal),
        )
        // No modifier is passed, so the width and padding of this block come from HeaderContent
        // itself. Only the title style is overridden, to heading2.
        HeaderContent(
            title = stringResource(R.string.membership_header_content_blocker_title),
            subtitle = stringResource(R.string.membership_header_content_blocker_subtitle),
            titleStyle = DSTheme.typography.heading2,
        )

        // Fills the width inside its own contentSpacingExtraLarge inset, which differs from the
        // logo's inset. The test tag lets UI tests locate this block.
        BriefMemberBenefits(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensions.contentSpacingExtraLarge)
                .testTag("access_blocker_benefits"),
        )

        // The closing gap comes from AccessBlocker.bottomSpacerHeight rather than from the DSTheme
        // dimensions used elsewhere in this column.
        Spacer(modifier = Modifier.height(AccessBlocker.bottomSpacerHeight))
    }
}
