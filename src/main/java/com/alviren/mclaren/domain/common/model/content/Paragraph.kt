/*
 * Branch node of child content; expandable defaults to false when omitted.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class Paragraph(
    override val children: ImmutableList<ContentNode>,
    val expandable: Boolean = false
) : BranchNode
