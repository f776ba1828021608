/*
 * Draws a loading placeholder for the shop list on the secondary surface colour. It shows three
 * rows, each with a square block beside two stacked bars, all in the disabled colour at 20% alpha.
 * These composables only lay out fixed, tinted boxes and read no data.
 */
package com.alviren.mclaren.presentation.features.shop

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun ShopShimmerLoader(
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(DSTheme.colors.surfaceSecondary)
    ) {
        // Always three placeholder rows, whatever number of products later loads.
        items(3) {
            ShopShimmerShopItem()
        }
    }
}

@Composable
private fun ShopShimmerShopItem(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty Surface that serves only as an 80dp tinted square.
        Surface(
            modifier = Modifier
                .size(80.dp),
            color = DSTheme.colors.disabled.copy(alpha = 0.2f)
        ) { }

        Spacer(modifier = Modifier.width(16.dp))

        ShopShimmerPriceTag()
    }
}

@Composable
private fun ShopShimmerPriceTag(
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // A 24dp square with 4dp padding on each side, so it takes 32dp in each direction.
        Box(
            modifier = Modifier
                .padding(4.dp)
                .size(24.dp)
                .background(DSTheme.colors.disabled.copy(alpha = 0.2f))
        )

        // widthIn(max = 80.dp) comes before fillMaxWidth, so the bar fills the available width up
        // to 80dp and never goes wider, plus 4dp padding on each side.
        Box(
            modifier = Modifier
                .padding(4.dp)
                .height(24.dp)
                .widthIn(max = 80.dp)
                .fillMaxWidth()
                .background(DSTheme.colors.disabled.copy(alpha = 0.2f))
        )
    }
}
