/*
 * Holds a driver's attributes for kotlinx.serialization, with a default for every field, so input
 * that leaves any field out still decodes.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

/**
 * A missing flag decodes as false, and a missing object, number or championship list decodes as
 * null rather than empty.
 */
@Serializable
data class DriverResourceAttributesDto(
    val name: DriverNameDto? = null,
    val nationality: DriverNationalityDto? = null,
    val carNumber: Long? = null,
    val isMcLaren: Boolean = false,
    val isPrimaryDriver: Boolean = false,
    val image: ImageDto? = null,
    val driverTag: ImageDto? = null,
    val bustImage: ImageDto? = null,
    val backgroundImage: ImageDto? = null,
    val championships: List<ChampionshipDto>? = null,
)
