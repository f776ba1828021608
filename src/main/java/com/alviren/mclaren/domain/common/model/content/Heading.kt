/*
 * Branch node wrapping child content nodes at a given heading level.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class Heading(
    val level: HeadingLevel,
    override val children: ImmutableList<ContentNode>
) : BranchNode
