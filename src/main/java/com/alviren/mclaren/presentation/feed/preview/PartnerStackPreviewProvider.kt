/*
 * Supplies Compose preview tooling with one partner-stack sample: a title, a subtitle and five
 * partner groups. The groups grow in size: 1 title partner, 2 premium, 4 official, 8 associate and
 * 10 suppliers, 25 partners in all. The sample is built once into the previewData field when the
 * provider is constructed, and the values getter returns that same sequence on every read. Each
 * Partner gets its logo by copying Image.empty and replacing only the url, so every other image
 * field comes from that shared value.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.Partner
import kotlinx.collections.immutable.persistentListOf

/**
 * Preview tooling creates this provider, reads values and calls the previewed composable once per
 * element. The sequence has one element, so a preview that uses it renders once. Because the
 * groups grow from one tile to ten, a single render shows how the layout handles a lone entry,
 * small even sets and longer lists. To add a second scenario, append another
 * PartnerStackPreviewData to the sequenceOf call below, and it becomes its own render.
 */
class PartnerStackPreviewProvider : PreviewParameterProvider<PartnerStackPreviewData> {
    /**
     * A getter with no backing field, so it reads previewData when called rather than during
     * construction. That makes the declaration order work: previewData is declared below this
     * property. If values were a stored property initialised with previewData, it would be set
     * first in initialisation order and hold null. sequenceOf with one element is backed by an
     * array, so tooling can iterate it more than once and gets the same PartnerStackPreviewData
     * each time.
     */
    override val values: Sequence<PartnerStackPreviewData>
        get() = previewData

    /**
     * Built once per provider instance. Titles are numbered within their group (Official Partner 1
     * to 4, Associate Partner 1 to 8, Supplier 1 to 10) and every logo url differs, so each tile
     * in the rendered preview can be told apart and a dropped or duplicated entry shows up. Adding
     * or removing a Partner here changes that group's count and the total directly. For example,
     * removing one supplier leaves 9 suppliers and 24 partners overall.
     */
    private val previewData =
        sequenceOf(
            PartnerStackPreviewData(
                title = "Our Partners",
                subtitle = "Leading brands supporting Northwind Motorsport",
                titlePartners =
                    persistentListOf(
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner1.png",
                                ),
                            title = "Title Partner",
                        ),
                    ),
                premiumPartners =
                    persistentListOf(
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner2.png",
                                ),
                            title = "Premium Partner 1",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner3.png",
                                ),
                            title = "Premium Partner 2",
                        ),
                    ),
                officialPartners =
                    persistentListOf(
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner4.png",
                                ),
                            title = "Official Partner 1",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner5.png",
                                ),
                            title = "Official Partner 2",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner6.png",
                                ),
                            title = "Official Partner 3",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner7.png",
                                ),
                            title = "Official Partner 4",
                        ),
                    ),
                associatePartners =
                    persistentListOf(
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner8.png",
                                ),
                            title = "Associate Partner 1",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner9.png",
                                ),
                            title = "Associate Partner 2",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner10.png",
                                ),
                            title = "Associate Partner 3",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner11.png",
                                ),
                            title = "Associate Partner 4",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner12.png",
                                ),
                            title = "Associate Partner 5",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner12b.png",
                                ),
                            title = "Associate Partner 6",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner12c.png",
                                ),
                            title = "Associate Partner 7",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner12d.png",
                                ),
                            title = "Associate Partner 8",
                        ),
                    ),
                suppliers =
                    persistentListOf(
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner13.png",
                                ),
                            title = "Supplier 1",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner14.png",
                                ),
                            title = "Supplier 2",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner15.png",
                                ),
                            title = "Supplier 3",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner16.png",
                                ),
                            title = "Supplier 4",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner17.png",
                                ),
                            title = "Supplier 5",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner18.png",
                                ),
                            title = "Supplier 6",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner19.png",
                                ),
                            title = "Supplier 7",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner20.png",
                                ),
                            title = "Supplier 8",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner21.png",
                                ),
                            title = "Supplier 9",
                        ),
                        Partner(
                            logo =
                                Image.empty.copy(
                                    url =
                                        "https://example.com/partner22.png",
                                ),
                            title = "Supplier 10",
                        ),
                    ),
            ),
        )
}
