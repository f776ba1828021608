/*
 * Draws a related-articles section title as H2 text in a full-width box with large padding on
 * every side. The caller's modifier comes before the width and padding in the chain.
 */
package com.alviren.mclaren.presentation.feed.article

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.text.H2Text

@Composable
fun RelatedArticlesHeader(
    title: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(DSTheme.dimensions.contentSpacingLarge)
    ) {
        H2Text(title)
    }
}
