/*
 * Lays out a content Table as a Compose grid of rows and fixed-width cells. RenderTable measures
 * each column's widest cell text in a LaunchedEffect and keeps the Dp list in remembered state.
 * Only once that list is non-empty does it draw rows through TableRow, which gives each cell its
 * column width and passes it to TableCell. Cell contents go through the caller's content lambda
 * (PreviewRenderContent by default), and row styles become colors through rowColor. plainText
 * flattens text, paragraph and hyperlink nodes so their widths can be measured.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Hyperlink
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.RowConfig
import com.alviren.mclaren.domain.common.model.content.RowStyle
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.domain.common.model.content.TableCell
import com.alviren.mclaren.domain.common.model.content.TableRow
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextAlignment
import com.alviren.mclaren.domain.common.model.content.TextMark
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Renders a table in two passes: column widths are measured first,
 * then the rows are laid out with those widths.
 */
@Composable
fun RenderTable(
    table: Table,
    tableConfig: TableConfigurations.TableStyle,
    modifier: Modifier = Modifier,
    content: @Composable (ContentNode, ParagraphRenderConfig) -> Unit = { node, config ->
        PreviewRenderContent(node, config.secondaryColor)
    },
    rowColor: @Composable (RowStyle) -> Color = { defaultRowStyleToColor(it) }
) {
    val columnWidthMaxFraction = tableConfig.columnWidthMaxFraction
    val density = LocalDensity.current
    // The measurer measures single-line, unwrapped text in the plain body style, so bold or italic
    // marks do not widen a column.
    val textMeasurer = rememberTextMeasurer()
    val bodyStyle = DSTheme.typography.body
    
    // Two-pass approach: First measure column widths, then render
    var columnWidths by remember { mutableStateOf<List<Dp>>(emptyList()) }
    
    // First pass: Calculate column widths based on available space (container width)
    BoxWithConstraints {
        // This first BoxWithConstraints draws nothing; it only reads the container width for the
        // measuring effect.
        val availableWidth = this.maxWidth
        
        // Widths are recomputed when the table, container width or fraction changes. Until then
        // the remembered list still holds the previous widths, because remember has no key.
        LaunchedEffect(table, availableWidth, columnWidthMaxFraction) {
            // For example, 360dp available with a fraction of 0.5 caps every column at 180dp.
            val maxColumnWidth = availableWidth * columnWidthMaxFraction
            // Column count is that of the row with the most cells. Shorter rows count as 0 for
            // their missing columns, and an empty table gives no columns, so nothing is rendered.
            val colCount = table.children.maxOfOrNull { it.children.size } ?: 0
            
            // Widest measured cell text per column, capped at the allowed fraction of the width
            columnWidths = List(colCount) { colIndex ->
                val widestPx = table.children.maxOf { row ->
                    row.children.getOrNull(colIndex)
                        ?.let { cell ->
                            textMeasurer.measure(
                                cell.children.joinToString("") { it.plainText() },
                                style = bodyStyle
                            ).size.width + with(density) { (tableConfig.cellSpacingHorizontal * 2).roundToPx() }
                        }
                        ?: 0
                }
                // For example, at density 2 with 8dp horizontal spacing (16px per side), a 300px
                // text becomes 332px, which is 166dp and stays under a 180dp cap. A 400px text
                // becomes 432px, which is 216dp and is cut to 180dp.
                with(density) { widestPx.toDp() }.coerceAtMost(maxColumnWidth)
            }
        }
    }

    // Second pass: Render the table with calculated widths
    if (columnWidths.isNotEmpty()) {
        // Calculate total table width needed
        val totalTableWidth = columnWidths.reduce { acc, width -> acc + width }

        // Total width is the sum of all column widths. For example, 166 + 180 + 120 = 466dp, which
        // exceeds 360dp and turns on scrolling.
        BoxWithConstraints {
            val availableWidth = this.maxWidth
            
            // Check if we need horizontal scroll (table wider than available space)
            val needsScroll = totalTableWidth > availableWidth
            
            // The caller's modifier is applied only here, on the outer box, after fillMaxWidth.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .then(
                        if (needsScroll) {
                            // A scroll state is remembered only while scrolling is needed, so it
                            // resets if the table later fits.
                            Modifier.horizontalScroll(rememberScrollState())
                        } else {
                            Modifier
                        }
                    )
            ) {
                // A fixed width of the column total keeps every row the same width, whether the
                // content overflows into the scroll area or leaves space at the end.
                Column(
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start)
                        .width(totalTableWidth),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Rows are drawn in document order. Each gets the same immutable width list,
                    // so cells line up by index.
                    table.children.forEach { row ->
                        TableRow(
                            row = row,
                            style = tableConfig,
                            columnWidths = columnWidths.toImmutableList(),
                            content = content,
                            rowColor = rowColor,
                            modifier = Modifier
                        )
                    }
                }
            }
        }
    }
}

/**
 * Default cell renderer. Paragraphs recurse, text gets its marks, and hyperlink text is always
 * drawn in the primary color. Any other node type draws nothing.
 */
@Composable
private fun PreviewRenderContent(node: ContentNode, textColor: Color? = null) {
    when (node) {
        is Paragraph -> {
            node.children.forEach { PreviewRenderContent(it, textColor) }
        }
        is Text -> {
            // Only BOLD and ITALIC marks are honoured here; any other mark leaves the text plain.
            val fontWeight = if (node.marks.contains(TextMark.BOLD)) FontWeight.Bold else FontWeight.Normal
            val fontStyle = if (node.marks.contains(TextMark.ITALIC)) FontStyle.Italic else FontStyle.Normal
            // A null textColor, for example a row without a style, falls back to onSecondary.
            Text(
                text = node.value,
                color = textColor ?: DSTheme.colors.onSecondary,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                style = DSTheme.typography.body
            )
        }
        is Hyperlink -> {
            node.children.forEach {
                if (it is Text) {
                    // Hyperlink text ignores both its own marks and the row color.
                    Text(
                        text = it.value,
                        color = DSTheme.colors.primary,
                        style = DSTheme.typography.body
                    )
                } else {
                    // Non-text hyperlink children fall through to the general renderer with the
                    // row color.
                    PreviewRenderContent(it, textColor)
                }
            }
        }
        else -> {}
    }
}

/**
 * Maps each row style to a theme color; header and default rows share the same color.
 */
@Composable
private fun defaultRowStyleToColor(style: RowStyle): Color = when (style) {
    RowStyle.HEADER -> DSTheme.colors.dark
    RowStyle.LABEL -> DSTheme.colors.darkGray
    RowStyle.DEFAULT -> DSTheme.colors.dark
}

@Composable
private fun TableCell(
    cell: TableCell,
    style: TableConfigurations.TableStyle,
    config: RowConfig?,
    paragraphConfig: ParagraphRenderConfig,
    content: @Composable (ContentNode, ParagraphRenderConfig) -> Unit,
    modifier: Modifier
) {
    // Only a cell whose sole child is a paragraph qualifies for the spread layout below.
    val firstChild = cell.children.singleOrNull() as? Paragraph
    // Padding sits inside the width given by the row, so the measured width already includes twice
    // the horizontal spacing.
    val baseModifier = modifier
        .background(Color.Transparent)
        .padding(horizontal = style.cellSpacingHorizontal, vertical = style.cellSpacingVertical)

    Box(
        modifier = baseModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A right-aligned single paragraph with several parts spreads its parts across the cell
        if (firstChild != null && config?.alignment == TextAlignment.RIGHT && firstChild.children.size >= 2) {
            // With SpaceBetween, two parts land at the start and the end, and a middle part is
            // centred between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each paragraph part is rendered on its own, without a wrapping paragraph node.
                firstChild.children.forEach { child ->
                    content(child, paragraphConfig)
                }
            }
        } else {
            // In every other case children stack vertically, aligned by the row's alignment, with
            // start as the default when there is no config.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = when (config?.alignment) {
                    TextAlignment.CENTER -> Alignment.CenterHorizontally
                    TextAlignment.RIGHT -> Alignment.End
                    else -> Alignment.Start
                }
            ) {
                cell.children.forEach { child -> content(child, paragraphConfig) }
            }
        }
    }
}

@Composable
private fun TableRow(
    row: TableRow,
    style: TableConfigurations.TableStyle,
    columnWidths: ImmutableList<Dp>,
    content: @Composable (ContentNode, ParagraphRenderConfig) -> Unit,
    rowColor: @Composable (RowStyle) -> Color,
    modifier: Modifier
) {
    // Only the first row config is used, for style and alignment alike; further entries are
    // ignored.
    val config = row.config.firstOrNull()
    // The row color is handed to every cell's paragraph config as secondaryColor. The default
    // content lambda uses it as the text color.
    val color = config?.style?.let { rowColor(it) }

    // IntrinsicSize.Min makes the row measure its cells' intrinsic heights before laying them out.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A cell whose index is past the width list, which can happen while widths still belong to
        // an earlier table, gets columnWidthMinimum instead.
        row.children.forEachIndexed { index, cell ->
            TableCell(
                cell = cell,
                style = style,
                config = config,
                paragraphConfig = ParagraphRenderConfig.custom(secondaryColor = color),
                content = content,
                modifier = Modifier.width(columnWidths.getOrElse(index) { style.columnWidthMinimum })
            )
        }
    }
}

/**
 * Concatenates nested text with no separators. Node types not listed contribute an empty string,
 * so they add no measured width.
 */
fun ContentNode.plainText(): String = when (this) {
    is Text -> value
    is Paragraph -> children.joinToString("") { it.plainText() }
    is Hyperlink -> children.joinToString("") { it.plainText() }
    else -> ""
}
