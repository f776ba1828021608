/*
 * Immutable value describing one driver; image fields are nullable so missing artwork can be
 * represented, and championships are held as a list.
 */
package com.alviren.mclaren.domain.common.model

data class Driver(
    val firstName: String,
    val lastName: String,
    val tagName: String,
    val flagImage: Image?,
    val countryCode: String,
    val driverImage: Image?,
    val carNumber: Long,
    val isMcLaren: Boolean,
    val isPrimaryDriver: Boolean,
    val driverTagImage: Image?,
    val bustImage: Image?,
    val backgroundImage: Image?,
    val championships: List<Championship>
)
