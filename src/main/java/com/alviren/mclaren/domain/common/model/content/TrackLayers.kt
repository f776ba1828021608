/*
 * Four image layers: base, corners, sectors and drs, each one nullable.
 */
package com.alviren.mclaren.domain.common.model.content

import com.alviren.mclaren.domain.common.model.Image

data class TrackLayers(
    val baseLayer: Image?,
    val cornersLayer: Image?,
    val sectorsLayer: Image?,
    val drsLayer: Image?,
)
