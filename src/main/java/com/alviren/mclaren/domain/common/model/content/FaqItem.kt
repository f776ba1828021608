/*
 * One FAQ entry pairing a title with a body of content nodes.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class FaqItem(
    val id: String,
    val title: String,
    val content: ImmutableList<ContentNode>
)
