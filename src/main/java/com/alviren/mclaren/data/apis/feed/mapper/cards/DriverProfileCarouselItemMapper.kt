package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.DriverMapper
import com.alviren.mclaren.data.apis.feed.mapper.common.TextCasing
import com.alviren.mclaren.data.apis.feed.model.LinkDto
import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.Single

@Single
class DriverProfileCarouselItemMapper(
    private val driverMapper: DriverMapper,
    private val logger: Logger
) {
    /**
     * Maps a DriverResourceDto into a DriverProfileCarouselItem.
     * @param driverDto The driver resource to map.
     * @param link The link whose url is used for the item.
     * @return FeedItem.DriverProfileCarouselItem or null if the driver could not be mapped or the link url is missing.
     */
    suspend fun map(driverDto: DriverResourceDto, link: LinkDto?): FeedItem.DriverProfileCarouselItem? {
        // Null attributes drop the item, logging the driver id. Names are mapped in uppercase, as
        // the hero card mapper also does.
        val driverAttributes = driverDto.attributes?.let { driverMapper.mapDriverInfo(it, TextCasing.UPPERCASE) } ?: run {
            logger.d("DriverProfileCardItemMapper: Driver attributes not found for id=${driverDto.id}")
            return null
        }

        // A null link or url also returns null. This check runs only after the driver has been
        // mapped, so that mapping is discarded.
        return FeedItem.DriverProfileCarouselItem(
            bgImage = driverAttributes.backgroundImage,
            driver = driverAttributes,
            driverTagImage = driverAttributes.driverTagImage,
            isPrimary = driverAttributes.isPrimaryDriver,
            link = link?.url ?: return null,
        )
    }
}
