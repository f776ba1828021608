/*
 * Draws a grey, shimmering skeleton that follows the article detail layout while the article
 * loads: a square hero block, two title bars, a subtitle bar, a date bar and four body paragraphs.
 * Every placeholder is a Box filled with the theme's lightGray and given the shimmerLoading
 * modifier, with theme spacings between them. BodyParagraphShimmer supplies each paragraph as
 * three 16 dp lines, the last one shorter.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.loading.shimmerLoading

/**
 * ArticleDetailShimmerLoader
 *
 * Renders placeholder skeleton UI for the article detail screen
 * during loading.
 */
@Composable
fun ArticleDetailShimmerLoader(
    modifier: Modifier = Modifier,
) {
    // Only this outer Column uses the caller's modifier; every child starts from a fresh Modifier,
    // so caller sizing or padding moves the whole skeleton, not single bars. The hero box is
    // square because aspectRatio(1f) sets its height equal to the full width.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Hero image placeholder
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(color = DSTheme.colors.lightGray)
                .shimmerLoading()
        )

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingLarger))

        // Title lines
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                .height(32.dp)
                .background(color = DSTheme.colors.lightGray)
                .shimmerLoading()
        )

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))

        // fillMaxWidth(0.7f) comes before padding, so the bar first takes 70% of the column width
        // and the padding is then cut from inside that. For example, a 400 dp column with 16 dp
        // padding gives 280 − 32 = 248 dp of grey.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                .height(32.dp)
                .background(color = DSTheme.colors.lightGray)
                .shimmerLoading()
        )

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingMedium))

        // Subtitle line
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                .height(20.dp)
                .background(color = DSTheme.colors.lightGray)
                .shimmerLoading()
        )

        // The date bar below fixes its width at 100 dp before padding, so its visible grey part is
        // 100 dp minus twice contentSpacingLarger.
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))

        // Date line
        Box(
            modifier = Modifier
                .width(100.dp)
                .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                .height(16.dp)
                .background(color = DSTheme.colors.lightGray)
                .shimmerLoading()
        )

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingExtraLarge))

        // Body paragraphs placeholder (4 paragraphs)
        repeat(4) {
            BodyParagraphShimmer()
            // Every paragraph, the last included, is followed by a spacer, so the column ends with
            // a trailing contentSpacingLarge gap.
            Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingLarge))
        }
    }
}

/**
 * Creates a shimmer placeholder for a single body paragraph.
 * Shows 3 lines of varying widths to simulate text content.
 */
@Composable
fun BodyParagraphShimmer() {
    // Here the column itself carries the horizontal padding, so its lines need no padding of their
    // own. The 0.6f line is 60% of the already padded width, unlike the header bars whose
    // fractions apply before padding.
    Column(
        modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // First line
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(color = DSTheme.colors.lightGray)
                .shimmerLoading()
        )

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))

        // Second line
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(color = DSTheme.colors.lightGray)
                .shimmerLoading()
        )

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))

        // Third line (shorter)
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(16.dp)
                .background(color = DSTheme.colors.lightGray)
                .shimmerLoading()
        )
    }
}
