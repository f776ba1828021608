package com.alviren.mclaren.presentation.feed.partnergrid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.feed.model.Partner
import com.alviren.mclaren.domain.feed.model.PartnerTier
import com.alviren.mclaren.domain.navigation.interaction.PartnerGridActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/**
 * Root composable that renders the full partner grid card.
 *
 * Composes a header above a vertical list of non-empty tier sections. Empty tiers are
 * skipped entirely. The card has a [MAX_WIDTH] cap and fills available width below that cap.
 *
 * @param title Card headline. Always required.
 * @param subtitle Supplementary line under the headline. `null` is shown as an empty line.
 * @param partnersByTier Map from [PartnerTier] to their ordered [Partner] list. Tiers with an
 * empty list are not rendered.
 * @param onCellClick Invoked with the [PartnerGridActions] raised by the tier sections.
 */
@Composable
fun PartnerGridContent(
    title: String,
    subtitle: String?,
    partnersByTier: ImmutableMap<PartnerTier, ImmutableList<Partner>>,
    modifier: Modifier = Modifier,
    onCellClick: (PartnerGridActions) -> Unit
) {
    // widthIn must precede fillMaxWidth so the cap narrows constraints before filling; background
    // precedes padding so the padded area is painted too.
    Column(
        modifier = modifier
            .widthIn(max = MAX_WIDTH)
            .fillMaxWidth()
            .background(DSTheme.colors.lightGray)
            .padding(DSTheme.dimensions.contentSpacingLarger)
            .testTag("feed_item_partner_grid_card"),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null subtitle becomes an empty string, so the subtitle line and its spacing are still
        // laid out.
        PartnerGridHeader(
            title = title,
            subtitle = subtitle.orEmpty()
        )

        // Sections follow the map's iteration order; tiers absent from the map or with an empty
        // list produce nothing.
        partnersByTier.forEach { (tier, partners) ->
            if (partners.isNotEmpty()) {
                // Neither when has an else, so a new PartnerTier subtype will not compile until
                // mapped in both places; keep config and tag on the same tier.
                TierSection(
                    partners = partners,
                    tierConfig = when (tier) {
                        is PartnerTier.Tier0 -> TierConfig.Tier0Config
                        is PartnerTier.Tier1 -> TierConfig.Tier1Config
                        is PartnerTier.Tier2 -> TierConfig.Tier2Config
                        is PartnerTier.Tier3 -> TierConfig.Tier3Config
                        is PartnerTier.Tier4 -> TierConfig.Tier4Config
                    },
                    onCellClick = onCellClick,
                    modifier = Modifier.testTag(
                        when (tier) {
                            is PartnerTier.Tier0 -> TierConfig.Tier0Config.testTag
                            is PartnerTier.Tier1 -> TierConfig.Tier1Config.testTag
                            is PartnerTier.Tier2 -> TierConfig.Tier2Config.testTag
                            is PartnerTier.Tier3 -> TierConfig.Tier3Config.testTag
                            is PartnerTier.Tier4 -> TierConfig.Tier4Config.testTag
                        }
                    )
                )
            }
        }
    }
}
