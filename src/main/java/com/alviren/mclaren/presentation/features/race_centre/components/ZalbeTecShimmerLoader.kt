/*
 * Draws a grey skeleton of the Race Centre layout while content loads: a header block, a row of
 * two tabs and three tall content cards, stacked top to bottom. Each placeholder is a Box sized
 * from the file-level dp constants or DSTheme dimensions, filled with the light gray color and
 * finished with the toolkit shimmerLoading modifier. The three private sections take no parameters
 * and share no state, so their call order in the outer Column alone sets their order on screen.
 * Only the public loader accepts a caller's modifier.
 */
package com.alviren.mclaren.presentation.features.race_centre.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.loading.shimmerLoading

/**
 * Shimmer loading placeholder for the Race Centre screen.
 */
@Composable
fun ZalbeTecShimmerLoader(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first so that fillMaxSize and the surface background extend it
    // rather than replace it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DSTheme.colors.surfaceBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header skeleton
        HeaderShimmer()

        // Tabs skeleton
        TabsShimmer()

        // Content skeleton
        ContentShimmer()
    }
}

@Composable
private fun HeaderShimmer() {
    // statusBarsPadding runs before the general padding, so the header starts below the status bar
    // inset and is then inset again by contentSpacingLarger on every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top row: circle and title skeleton
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before background so the gray fill is drawn inside the circle. In the
            // reverse order the fill would stay square.
            Box(
                modifier = Modifier
                    .size(avatarSize)
                    .clip(CircleShape)
                    .background(DSTheme.colors.lightGray)
                    .shimmerLoading()
            )

            // SpaceBetween pushes this title block to the far end of the row, opposite the avatar,
            // so the gap between them grows with the screen width.
            Box(
                modifier = Modifier
                    .width(titleWidth)
                    .height(titleHeight)
                    .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeLarge))
                    .background(DSTheme.colors.lightGray)
                    .shimmerLoading()
            )
        }

        // Text line skeletons
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingExtraLarge))
        // Unlike the avatar and the title, this line and the next have no clip, so they render as
        // sharp-cornered rectangles.
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(subtitleHeight)
                .background(DSTheme.colors.lightGray)
                .shimmerLoading()
        )

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))
        Box(
            modifier = Modifier
                .width(shortLineWidth)
                .height(shortLineHeight)
                .background(DSTheme.colors.lightGray)
                .shimmerLoading()
        )

        // Tiles skeleton
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingLarger))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on both tiles splits the width left after one contentSpacingMedium gap
            // equally. For example, a 320dp row with a 16dp gap gives two 152dp tiles.
            repeat(2) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(tileHeight)
                        .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                        .background(DSTheme.colors.lightGray)
                        .shimmerLoading()
                )
            }
        }
    }
}

@Composable
private fun TabsShimmer() {
    // Horizontal padding matches the header's side inset, so the tabs line up with the header
    // blocks above them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DSTheme.dimensions.contentSpacingLarger, vertical = DSTheme.dimensions.contentSpacingMedium),
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
        verticalAlignment = Alignment.Top
    ) {
        // As with the tiles, the two weighted tabs share the row width equally after the single
        // spacedBy gap.
        repeat(2) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(tabHeight)
                    .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeMedium))
                    .background(DSTheme.colors.lightGray)
                    .shimmerLoading()
            )
        }
    }
}

@Composable
private fun ContentShimmer() {
    // spacedBy adds gaps only between the three cards, not before the first or after the last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger
            ),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
        horizontalAlignment = Alignment.Start
    ) {
        // Content items skeleton
        repeat(3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                    .background(DSTheme.colors.lightGray)
                    .shimmerLoading()
            )
        }
    }
}

/**
 * size sets width and height to the same 40dp, which CircleShape needs to produce a true circle
 * rather than an ellipse.
 */
private val avatarSize = 40.dp

private val titleWidth = 120.dp

private val titleHeight = 36.dp

private val subtitleHeight = 32.dp

private val shortLineWidth = 100.dp

private val shortLineHeight = 24.dp

/**
 * Only the tile height is fixed, because each tile's width comes from weight in its row.
 */
private val tileHeight = 100.dp

private val tabHeight = 44.dp

/**
 * Each of the three content cards uses this height, so the cards alone take 600dp before the gaps
 * between them.
 */
private val itemHeight = 200.dp
