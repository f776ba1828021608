/*
 * Draws a quote block as quote card content, passing its quote text and attribution through
 * unchanged.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.articles.model.QuoteBlock
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.card.QuoteCardContent

/** Renders the Quote card. */
@Composable
internal fun RenderQuote(
    quoteBlock: QuoteBlock,
    modifier: Modifier = Modifier,
) {
    // Vertical padding is chained after the caller's modifier, so the spacing falls inside
    // whatever that modifier applies.
    QuoteCardContent(
        quote = quoteBlock.quote,
        attribution = quoteBlock.attribution,
        modifier = modifier.padding(vertical = DSTheme.dimensions.contentSpacingLarger),
    )
}
