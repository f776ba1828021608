/*
 * Pairs a championship year, kept as a string, with its image.
 */
package com.alviren.mclaren.domain.common.model

data class Championship(
    val year: String,
    val image: Image
)
