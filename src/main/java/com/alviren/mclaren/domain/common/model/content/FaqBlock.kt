/*
 * Content block holding a titled list of FAQ entries, each with its own content body.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class FaqBlock(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val eyebrow: String?,
    val items: ImmutableList<FaqItem>
) : ContentBlock()
