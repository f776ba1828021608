/*
 * Interactions from the driver profile carousel: page changes identified by carousel and driver
 * ids, and driver clicks.
 */
package com.alviren.mclaren.domain.navigation.interaction

import com.alviren.mclaren.domain.feed.model.FeedItem

sealed interface DriverProfileCardActions : FeedItemInteractions {
    /**
     * Emitted when the carousel moves to another driver's page.
     */
    data class OnDriverCarouselPageChanged(
        val carouselId: String,
        val driverId: String,
    ) : DriverProfileCardActions

    /**
     * Carries the whole carousel item rather than just its id.
     */
    data class OnDriverClicked(
        val driverProfile: FeedItem.DriverProfileCarouselItem,
    ) : DriverProfileCardActions
}
