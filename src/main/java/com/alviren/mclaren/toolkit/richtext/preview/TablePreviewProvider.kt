/*
 * Supplies sample rich-text tables to Compose previews so a table renderer can be checked without
 * real content. The provider builds a fixed sequence of two tables, and the preview tooling reads
 * it through the values property. Every table nests the same way: rows hold header or data cells,
 * each cell holds one Paragraph, and each paragraph holds inline Text or Hyperlink nodes. The
 * first table is a minimal two-by-two grid. The second adds bold and italic marks and both link
 * kinds, so one preview run covers plain and marked text, internal and external links, and more
 * than two columns.
 */
package com.alviren.mclaren.toolkit.richtext.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.content.Hyperlink
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.LinkType
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.domain.common.model.content.TableCell
import com.alviren.mclaren.domain.common.model.content.TableRow
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextMark
import kotlinx.collections.immutable.persistentListOf

/**
 * When used with a preview parameter annotation, the tooling creates this provider through its
 * no-argument constructor and renders the preview once per element of values. The two tables below
 * therefore yield two preview variants, in the order they are listed.
 */
class TablePreviewProvider : PreviewParameterProvider<Table> {
    /**
     * Built once per provider instance. Each row has the same cell count as the others in its
     * table: two per row in the first table and three per row in the second. Every row passes an
     * empty config list, so no row-level settings are exercised here. Header cells appear only in
     * the first row of each table, which lets a renderer tell the header row apart from data rows.
     * In the second table, the headers are bold, "Active" is bold and "In Progress" is italic. The
     * last column holds a Hyperlink whose child is a plain Text. One link is an internal path with
     * LinkType.Screen and the other is an external web address, so both branches of Link are shown
     * side by side.
     */
    val previewTables = sequenceOf(
        // Basic table
        Table(
            children = persistentListOf(
                TableRow(
                    children = persistentListOf(
                        TableCell.Header(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Name", marks = emptySet())
                                    )
                                )
                            )
                        ),
                        TableCell.Header(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Value", marks = emptySet())
                                    )
                                )
                            )
                        )
                    ),
                    config = emptyList()
                ),
                TableRow(
                    children = persistentListOf(
                        TableCell.Data(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Row 1", marks = emptySet())
                                    )
                                )
                            )
                        ),
                        TableCell.Data(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Data 1", marks = emptySet())
                                    )
                                )
                            )
                        )
                    ),
                    config = emptyList()
                )
            )
        ),

        // Rich content table
        Table(
            children = persistentListOf(
                TableRow(
                    children = persistentListOf(
                        TableCell.Header(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Feature", marks = setOf(TextMark.BOLD))
                                    )
                                )
                            )
                        ),
                        TableCell.Header(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Status", marks = setOf(TextMark.BOLD))
                                    )
                                )
                            )
                        ),
                        TableCell.Header(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Link", marks = setOf(TextMark.BOLD))
                                    )
                                )
                            )
                        )
                    ),
                    config = emptyList()
                ),
                TableRow(
                    children = persistentListOf(
                        TableCell.Data(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Tables", marks = emptySet())
                                    )
                                )
                            )
                        ),
                        TableCell.Data(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Active", marks = setOf(TextMark.BOLD))
                                    )
                                )
                            )
                        ),
                        TableCell.Data(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Hyperlink(
                                            link = Link.Internal("/feature-123", LinkType.Screen),
                                            children = persistentListOf(Text("View", marks = emptySet()))
                                        )
                                    )
                                )
                            )
                        )
                    ),
                    config = emptyList()
                ),
                TableRow(
                    children = persistentListOf(
                        TableCell.Data(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("Rich Text", marks = emptySet())
                                    )
                                )
                            )
                        ),
                        TableCell.Data(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Text("In Progress", marks = setOf(TextMark.ITALIC))
                                    )
                                )
                            )
                        ),
                        TableCell.Data(
                            children = persistentListOf(
                                Paragraph(
                                    children = persistentListOf(
                                        Hyperlink(
                                            link = Link.External("https://github.com/example"),
                                            children = persistentListOf(Text("GitHub", marks = emptySet()))
                                        )
                                    )
                                )
                            )
                        )
                    ),
                    config = emptyList()
                )
            )
        )
    )

    /**
     * Returns the stored sequence rather than building a new one. Because sequenceOf wraps an
     * array, this sequence can be iterated any number of times, and each pass yields the same two
     * Table objects in the same order.
     */
    override val values: Sequence<Table>
        get() = previewTables

}
