/*
 * Converts a feed driver DTO into the domain Driver. Missing text fields become empty strings, and
 * every image field goes through the injected ImageMapper. The name parts get configurable casing.
 * The Koin @Single annotation provides one shared instance.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.mapper.common.TextCasing
import com.alviren.mclaren.data.apis.feed.mapper.common.applyCasing
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.data.common.model.DriverResourceAttributesDto
import com.alviren.mclaren.domain.common.model.Championship
import com.alviren.mclaren.domain.common.model.Driver

import org.koin.core.annotation.Single

@Single
class DriverMapper(
    private val imageMapper: ImageMapper
) {
    /**
     * With the default casings, givenName "Lando" and familyName "Norris" become "Lando" and
     * "NORRIS". A null name object yields two empty strings before casing is applied.
     */
    suspend fun mapDriverInfo(
        from: DriverResourceAttributesDto,
        firstNameCasing: TextCasing = TextCasing.ORIGINAL,
        lastNameCasing: TextCasing = TextCasing.UPPERCASE,
    ): Driver {
        // Each name part is cased separately, so a caller can choose a different TextCasing for
        // each.
        val firstName = from.name?.givenName.orEmpty().applyCasing(firstNameCasing)
        val lastName = from.name?.familyName.orEmpty().applyCasing(lastNameCasing)
        // A missing car number becomes 1. A championship is kept only if it has an image and a
        // non-blank year, so an entry with year "" or no image is dropped. A null championships
        // list becomes empty.
        return Driver(
            firstName = firstName,
            lastName = lastName,
            tagName = from.name?.tagName.orEmpty(),
            flagImage = from.nationality?.flagImage?.let { imageMapper.map(it) },
            countryCode = from.nationality?.countryCode?.uppercase().orEmpty(),
            driverImage = from.image?.let { imageMapper.map(it) },
            carNumber = from.carNumber ?: 1,
            isMcLaren = from.isMcLaren,
            isPrimaryDriver = from.isPrimaryDriver,
            driverTagImage = from.driverTag?.let { imageMapper.map(it) },
            bustImage = from.bustImage?.let { imageMapper.map(it) },
            // Primary drivers use their dedicated background, others fall back to the main image
            backgroundImage = (if (from.isPrimaryDriver) from.backgroundImage else from.image)?.let { imageMapper.map(it) },
            championships = from.championships?.mapNotNull { champion ->
                champion.image
                    ?.let { imageMapper.map(it) }
                    ?.let { image ->
                        champion.year?.takeIf { it.isNotBlank() }?.let { year ->
                            Championship(
                                year = year,
                                image = image
                            )
                        }
                    }
            }.orEmpty()
        )
    }
}
