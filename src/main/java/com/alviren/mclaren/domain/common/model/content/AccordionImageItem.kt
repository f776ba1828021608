/*
 * One accordion entry: a title, its content nodes and an optional media block.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class AccordionImageItem(
    val id: String,
    val title: String,
    val content: ImmutableList<ContentNode>,
    val media: ContentBlock?
) {

}
