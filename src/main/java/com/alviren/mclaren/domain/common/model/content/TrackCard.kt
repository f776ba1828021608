/*
 * Track content block with title, optional subtitle, layered images and optional rich-text table.
 */
package com.alviren.mclaren.domain.common.model.content

data class TrackCard(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val trackLayers: TrackLayers,
    val trackTable: ContentBlock.RichText?,
) : ContentBlock()
