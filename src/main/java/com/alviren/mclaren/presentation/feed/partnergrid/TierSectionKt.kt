/*
 * Draws one tier of partner logos as a centred column of white boxes spaced 1 dp apart. The
 * partners are split into rows of tierConfig.itemsPerRow, and each box has the tier's rowHeight.
 * For tiers with a real item width, the last row is filled out with Partner.empty so it spreads
 * like a full row. A cell is enabled only when its partner's linkUrl is not blank, and a click
 * sends that URL to onCellClick.
 */
package com.alviren.mclaren.presentation.feed.partnergrid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.Partner
import com.alviren.mclaren.domain.navigation.interaction.PartnerGridActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
public fun TierSection(
  partners: ImmutableList<Partner>,
  tierConfig: TierConfig,
  modifier: Modifier = Modifier,
  onCellClick: (PartnerGridActions) -> Unit
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(1.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    val rows = if (tierConfig.itemWidth != FULL_WIDTH_ITEM_WIDTH) {
      // Pad the last row with empty partners so every row is full.
      val padded = partners.toMutableList()
      // Example: 7 partners at 3 per row give 7 % 3 = 1, so missing is 2. Six partners, or none,
      // give missing = 3, which the check below treats as needing no padding; an empty list then
      // draws no rows.
      val missing = tierConfig.itemsPerRow - partners.size % tierConfig.itemsPerRow
      if (missing < tierConfig.itemsPerRow) {
        repeat(missing) { padded.add(Partner.empty) }
      }
      padded.chunked(tierConfig.itemsPerRow)
    } else {
      // Full-width tier: the rows are never padded, so each row holds one real partner.
      partners.chunked(tierConfig.itemsPerRow)
    }
    rows.forEach { row ->
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .height(tierConfig.rowHeight)
          .background(DSTheme.colors.white),
        contentAlignment = Alignment.Center
      ) {
        FlowRow(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceEvenly,
          verticalArrangement = Arrangement.Center,
          maxItemsInEachRow = tierConfig.itemsPerRow
        ) {
          // Every cell gets the tier's fixed width, height and itemModifier, including the padding
          // cells.
          row.forEach { partner ->
            PartnerLogoCell(
              partner = partner,
              width = tierConfig.itemWidth,
              height = tierConfig.itemHeight,
              modifier = tierConfig.itemModifier,
              enabled = partner.linkUrl.isNotBlank(),
              onClick = { onCellClick(PartnerGridActions.PartnerGridCellClicked(partner.linkUrl)) },
            )
          }
        }
      }
    }
  }
}
