/*
 * Draws a gray placeholder version of the shop screen. It shows a header bar with three round
 * icons, a tall banner, a sideways-scrolling strip of pills and then two product sections.
 * ShopShimmerLoader stacks these pieces in one padded, theme-colored column. Each section draws a
 * title bar above a grid whose rows hold up to two equal-width cards. Every placeholder box gets a
 * light-gray background in a theme shape before the shimmerLoading modifier, so that modifier
 * comes after the shape. The pieces share no state; only the item count passed to each section
 * changes what is drawn.
 */
package com.alviren.mclaren.presentation.features.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.loading.shimmerLoading

@Composable
fun ShopShimmerLoader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DSTheme.colors.surfaceBase)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Header Shimmer
        HeaderShimmer()

        // 2. Hero Banner Shimmer
        HeroBannerShimmer()

        // 3. Category Pills Shimmer
        CategoryPillsShimmer()

        // 4. Sections Shimmers
        ProductSectionShimmer() // First section (grid)
        // The first section keeps the default of 4 items, which makes two full rows. Passing 2
        // here gives this section a single row of two cards.
        ProductSectionShimmer(2) // Second section (grid)
    }
}

@Composable
private fun HeaderShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 120x32 title block sits at the left edge. Because the row uses SpaceBetween, the icon
        // group is pushed to the right edge.
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(32.dp)
                .background(DSTheme.colors.lightGray, RoundedCornerShape(DSTheme.dimensions.cornerSizeMedium))
                .shimmerLoading()
        )
        
        Row(
            horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
            verticalAlignment = Alignment.Top
        ) {
            // Draws three 24dp circles spaced by the theme's medium gap.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(DSTheme.colors.lightGray, CircleShape)
                        .shimmerLoading()
                )
            }
        }
    }
}

@Composable
private fun HeroBannerShimmer() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(DSTheme.colors.lightGray, RoundedCornerShape(DSTheme.dimensions.cornerSizeLarge))
            .shimmerLoading()
    )
}

@Composable
private fun CategoryPillsShimmer() {
    // Draws eight fixed 100dp pills. In a LazyRow only the pills that fit on screen are composed,
    // and the rest are reached by scrolling sideways.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmall),
        content = {
            items(8) {
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(DSTheme.dimensions.iconSizeLarge)
                        .background(DSTheme.colors.lightGray, CircleShape)
                        .shimmerLoading()
                )
            }
        }
    )
}

/**
 * The caller sets the card's width through the modifier; the grid passes weight(1f). The image
 * uses aspectRatio(1f), so its height always equals whatever width the card receives.
 */
@Composable
private fun ProductCardShimmer(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
        horizontalAlignment = Alignment.Start
    ) {
        // Image placeholder
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(DSTheme.colors.lightGray, RoundedCornerShape(DSTheme.dimensions.cornerSizeLarge))
                .shimmerLoading()
        )
        
        // Text content placeholders
        Column(
            modifier = Modifier.fillMaxWidth().padding(DSTheme.dimensions.contentSpacingMedium),
            verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmall),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .background(DSTheme.colors.lightGray, RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                    .shimmerLoading()
            )
            // This second text line spans 70% of the card width, so it ends short of the
            // full-width line above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(14.dp)
                    .background(DSTheme.colors.lightGray, RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                    .shimmerLoading()
            )
            
            // A short fixed-width block at the bottom of the text area.
            Box(
                modifier = Modifier
                    .width(50.dp)
                    .height(18.dp)
                    .background(DSTheme.colors.lightGray, RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                    .shimmerLoading()
            )
        }
    }
}

@Composable
private fun ProductGridShimmer(itemCount: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger)) {
        // Integer division rounds up to whole rows: 4 items give 2 rows, 5 give 3, and 0 gives no
        // rows, so nothing is drawn.
        val rowCount =( (itemCount + 1) / 2)
        
        // Only the last row can hold a single card, and only when the count is odd. With 5 items,
        // rowIndex 2 equals rowCount - 1 and 5 % 2 is 1, so that row gets 1 column.
        repeat(rowCount) { rowIndex ->
            val columnsInRow = if (rowIndex == rowCount - 1 && itemCount % 2 != 0) 1 else 2
            
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
                verticalAlignment = Alignment.Top
            ) {
                repeat(columnsInRow) {
                    // Cards in the same row get equal weights, so they split the width left after
                    // the spacing.
                    ProductCardShimmer(Modifier.weight(1f))
                }
                // The Spacer takes the empty half with the same weight. This keeps a lone card at
                // half width, lined up under the cards above, instead of stretching across the
                // whole row.
                if (columnsInRow == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun ProductSectionShimmer(itemCount: Int = 4) {
    // The title bar is placed above the grid with the Large gap, while rows inside the grid are
    // spaced by the Larger gap.
    Column(verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarge)) {
        // Header
        Box(
            modifier = Modifier
                .width(180.dp)
                .height(24.dp)
                .background(DSTheme.colors.lightGray, RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                .shimmerLoading()
        )
        
        // Grid
        ProductGridShimmer(itemCount)
    }
}
