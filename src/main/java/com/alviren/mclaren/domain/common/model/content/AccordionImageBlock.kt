/*
 * A titled content block that holds a list of accordion items; subtitle and eyebrow may be null.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class AccordionImageBlock(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val eyebrow: String?,
    val items: ImmutableList<AccordionImageItem>
) : ContentBlock() {

}
