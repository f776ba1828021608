/*
 * Renders an HTML string as a vertical stack of Compose blocks. The string is parsed with
 * RichHtmlParser into a list of RichBlock items, and linkColor is passed into that parse. Each
 * block kind then gets its own layout: a plain paragraph, an italic quote with a gray side bar, a
 * bullet row with a square marker, or a numbered row with a bold index. Indent levels on list
 * items become start padding.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun RenderRichHtml(
    html: String,
    linkColor: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    val dimensions = DSTheme.dimensions
    // Parsing failures render nothing instead of crashing the composition.
    val blocks = remember(html) {
        // The remember key is html alone, so the parse runs again only when html changes. Other
        // recompositions reuse the cached list.
        runCatching { RichHtmlParser.parse(html, linkColor) }.getOrElse { emptyList() }
    }

    // Blocks are separated by contentSpacingLarge. An empty list, including a failed parse, leaves
    // an empty Column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensions.contentSpacingLarge),
        horizontalAlignment = Alignment.Start,
    ) {
        blocks.forEach { block ->
            when (block) {
                is RichBlock.Paragraph -> {
                    Text(text = block.text, style = textStyle)
                }
                is RichBlock.BlockQuote -> {
                    QuoteBlock(block.text, textStyle)
                }
                is RichBlock.BulletItem -> {
                    // A negative indent is clamped to 0. For example, indent 2 gives a start
                    // padding of 2 × contentSpacingLarger, while indent -1 gives no padding.
                    Row(
                        modifier = Modifier.padding(start = dimensions.contentSpacingLarger * block.indent.coerceAtLeast(0)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BulletSquare()
                        Spacer(Modifier.width(dimensions.contentSpacingSmall))
                        Text(text = block.text, style = textStyle)
                    }
                }
                is RichBlock.OrderedItem -> {
                    // This uses the same indent rule as bullets. CenterVertically centers the
                    // number against the full text height, so with wrapped text it sits beside the
                    // middle line.
                    Row(
                        modifier = Modifier.padding(start = dimensions.contentSpacingLarger * block.indent.coerceAtLeast(0)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // An index of 3 shows as "3. ", and the trailing space separates it from
                        // the item text.
                        Text(
                            text = "${block.index}. ",
                            style = textStyle.copy(fontWeight = FontWeight.Bold),
                        )
                        Text(text = block.text, style = textStyle)
                    }
                }
            }
        }
    }
}

@Composable
private fun BulletSquare() {
    // The square's side is contentSpacingSmall, which matches the spacer placed after it in bullet
    // rows.
    Box(
        modifier = Modifier
            .size(DSTheme.dimensions.contentSpacingSmall)
            .background(DSTheme.colors.papaya),
    )
}

@Composable
private fun QuoteBlock(string: AnnotatedString, style: TextStyle) {
    val dimensions = DSTheme.dimensions
    // height(IntrinsicSize.Min) sizes the Row to its content's height. This lets the bar's
    // fillMaxHeight match the text rather than filling the parent's maximum height.
    Row(
        modifier = Modifier
            .padding(start = dimensions.contentSpacingSmaller)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(vertical = dimensions.contentSpacingSmaller),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .width(dimensions.contentSpacingSmaller)
                .fillMaxHeight()
                .clip(RoundedCornerShape(dimensions.cornerSizeSmallest))
                .background(DSTheme.colors.lightGray),
        )
        Spacer(Modifier.width(dimensions.contentSpacingSmall))
        // weight(1f) gives the text the width left after the bar and spacer, so long quotes wrap
        // inside the row.
        Text(
            text = string,
            style = style.copy(fontStyle = FontStyle.Italic),
            modifier = Modifier.weight(1f),
        )
    }
}
