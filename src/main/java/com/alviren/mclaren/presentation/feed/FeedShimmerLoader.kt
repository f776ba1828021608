/*
 * Draws gray placeholder skeletons for a feed while its content loads, choosing one of two layouts
 * by LoaderMode. FeedShimmerLoader only dispatches; each layout stacks two placeholders in a
 * column spaced by the theme's XXL spacing. Every block gets its light gray background before
 * shimmerLoading is applied.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
 * Defaults to the pagination layout, so a first-screen caller must pass INITIAL_LOAD. The modifier
 * reaches only the outer column of the chosen layout.
 */
@Composable
fun FeedShimmerLoader(
    modifier: Modifier = Modifier,
    mode: LoaderMode = LoaderMode.PAGINATION
) {
    when (mode) {
        LoaderMode.PAGINATION -> paginationShimmer(modifier = modifier)
        LoaderMode.INITIAL_LOAD -> initialLoadShimmer(modifier = modifier)
    }
}

@Composable
fun initialLoadShimmer(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingXXL),
        horizontalAlignment = Alignment.Start
    ) {
        // Two full-width 570dp blocks, so the column is 1140dp plus one XXL gap.
        repeat(2) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(570.dp)
                    .background(DSTheme.colors.lightGray)
                    .shimmerLoading()
            )
        }
    }
}

@Composable
fun paginationShimmer(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingXXL),
        horizontalAlignment = Alignment.Start
    ) {
        // Each card-shaped group is 400 + 60 + 20 = 480dp of blocks plus two small spacers. The
        // two groups are separated by the XXL gap.
        repeat(2) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Inner blocks start from a fresh Modifier, so the caller's modifier never sizes
                // or pads them.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp)
                        .background(DSTheme.colors.lightGray)
                        .shimmerLoading()
                )

                Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))

                // Padding comes before background, so the gray bar is inset by
                // contentSpacingLarger on each side while the box still spans the full width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                        .background(DSTheme.colors.lightGray)
                        .shimmerLoading()
                )

                Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Padding is applied before width, so the gray area stays 46dp wide. It is
                    // indented by the same inset as the bar above it.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                            .width(46.dp)
                            .height(20.dp)
                            .background(DSTheme.colors.lightGray)
                            .shimmerLoading()
                    )
                }
            }
        }
    }
}
