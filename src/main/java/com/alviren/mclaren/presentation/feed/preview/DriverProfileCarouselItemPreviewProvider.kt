/*
 * Supplies Compose previews with a selected and an unselected driver profile carousel item for the
 * same driver.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.alviren.mclaren.domain.common.model.Driver
import com.alviren.mclaren.domain.feed.model.FeedItem

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class DriverProfileCarouselItemPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.DriverProfileCarouselItem>> {
    /**
     * This is a local Driver rather than the shared oscarPiastri fixture, so edits to the shared
     * fixtures do not affect these previews.
     */
    private val driver = Driver(
        "Oscar", "Piastri", "OP81", imagePlaceholder,
        "AUS", imagePlaceholder, 1, true, true,
        imagePlaceholder, imagePlaceholder,
        imagePlaceholder, emptyList()
    )

    private val selectedItem = FeedItem.DriverProfileCarouselItem(
        driverSlate = imagePlaceholder,
        driver = driver,
        driverProfileBackground = imagePlaceholder,
        isSelected = true,
        link = "",
    )

    /**
     * Shares the driver instance with selectedItem, so isSelected is the only field that differs
     * between the two items.
     */
    private val unselectedItem = FeedItem.DriverProfileCarouselItem(
        driverSlate = imagePlaceholder,
        driver = driver,
        driverProfileBackground = imagePlaceholder,
        isSelected = false,
        link = "",
    )

    /**
     * Both items arrive in one list, with the selected item first.
     */
    override val values: Sequence<ImmutableList<FeedItem.DriverProfileCarouselItem>>
        get() =
            sequenceOf(
                persistentListOf(
                    selectedItem,
                    unselectedItem,
                ),
            )
}
