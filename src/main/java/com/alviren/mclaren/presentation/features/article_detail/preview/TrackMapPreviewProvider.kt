/*
 * Supplies two fixed TrackCard samples to Compose previews through the PreviewParameterProvider
 * contract, so a track-map composable can be rendered with each of its data shapes. Both cards
 * share the same name and the same four map layers, whose priority values rise from 0 to 3 across
 * the base, corner-number, sectors and DRS images. The first card sets buttonStats to null,
 * covering a card with no stats content. The second fills it with a rich-text document that holds
 * a two-column table. The preview tooling reads values and renders the annotated composable once
 * for each element.
 */
package com.alviren.mclaren.presentation.features.article_detail.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.Document
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.RowConfig
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.domain.common.model.content.TableCell
import com.alviren.mclaren.domain.common.model.content.TableRow
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextMark
import com.alviren.mclaren.domain.common.model.content.TrackCard
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import kotlinx.collections.immutable.persistentListOf

/**
 * The preview tooling creates this class itself, so it keeps the implicit no-argument constructor.
 * It holds no mutable state, so every instance yields the same two cards.
 */
class TrackMapPreviewProvider : PreviewParameterProvider<TrackCard> {
    /**
     * This is a getter with no backing field, so it reads cards at call time, after construction,
     * even though cards is declared below. Writing it as an initialized property (values = cards)
     * would run before the cards initializer and capture null.
     */
    override val values: Sequence<TrackCard>
        get() = cards

    /**
     * Built once for each provider instance with sequenceOf over objects that are already created,
     * so iterating it again yields the same two TrackCard instances in the same order. In the
     * second card, the stats content is one Document that contains one Table of four rows. The
     * first is a header row whose two cells carry bold Text ("Stat", "Value"). The other three are
     * identical data rows ("Lap distance", "5.793 km") whose Text marks are empty sets. Every row
     * passes an empty RowConfig list. Rows and cells use persistentListOf, while the outer list of
     * documents is a plain listOf.
     */
    private val cards: Sequence<TrackCard> =
        sequenceOf(
            TrackCard(
                id = "preview-track",
                name = "AUTODROMO NAZIONALE MONZA",
                subtitle = "Italian Grand Prix",
                layers = TrackLayers(
                    baseLayer = Image(
                        id = "1",
                        priority = 0,
                        url = "https://example.com/base.png"
                    ),
                    cornerNumberLayer = Image(
                        id = "2",
                        priority = 1,
                        url = "https://example.com/corners.png"
                    ),
                    sectionsLayer = Image(
                        id = "3",
                        priority = 2,
                        url = "https://example.com/sectors.png"
                    ),
                    drsLayer = Image(
                        id = "4",
                        priority = 3,
                        url = "https://example.com/drs.png"
                    )
                ),
                buttonStats = null
            ),
            TrackCard(
                id = "preview-track-table",
                name = "AUTODROMO NAZIONALE MONZA",
                subtitle = "Key stats",
                layers = TrackLayers(
                    baseLayer = Image(
                        id = "1",
                        priority = 0,
                        url = "https://example.com/base.png"
                    ),
                    cornerNumberLayer = Image(
                        id = "2",
                        priority = 1,
                        url = "https://example.com/corners.png"
                    ),
                    sectionsLayer = Image(
                        id = "3",
                        priority = 2,
                        url = "https://example.com/sectors.png"
                    ),
                    drsLayer = Image(
                        id = "4",
                        priority = 3,
                        url = "https://example.com/drs.png"
                    )
                ),
                buttonStats = ContentBlock.RichText(
                    id = "track-table-1",
                    value = listOf(
                        Document(
                            persistentListOf(
                                Table(persistentListOf(
                                    TableRow(
                                        persistentListOf(
                                            TableCell.Header(persistentListOf(Paragraph(persistentListOf(Text("Stat", setOf(TextMark.BOLD)))))),
                                            TableCell.Header(persistentListOf(Paragraph(persistentListOf(Text("Value", setOf(TextMark.BOLD)))))),
                                        ),
                                        emptyList<RowConfig>()
                                    ),
                                    TableRow(
                                        persistentListOf(
                                            TableCell.Data(persistentListOf(Paragraph(persistentListOf(Text("Lap distance", emptySet()))))),
                                            TableCell.Data(persistentListOf(Paragraph(persistentListOf(Text("5.793 km", emptySet()))))),
                                        ),
                                        emptyList<RowConfig>()
                                    ),
                                    TableRow(
                                        persistentListOf(
                                            TableCell.Data(persistentListOf(Paragraph(persistentListOf(Text("Lap distance", emptySet()))))),
                                            TableCell.Data(persistentListOf(Paragraph(persistentListOf(Text("5.793 km", emptySet()))))),
                                        ),
                                        emptyList<RowConfig>()
                                    ),
                                    TableRow(
                                        persistentListOf(
                                            TableCell.Data(persistentListOf(Paragraph(persistentListOf(Text("Lap distance", emptySet()))))),
                                            TableCell.Data(persistentListOf(Paragraph(persistentListOf(Text("5.793 km", emptySet()))))),
                                        ),
                                        emptyList<RowConfig>()
                                    )
                                ))
                            )
                        )
                    )
                )
            )
        )
}
