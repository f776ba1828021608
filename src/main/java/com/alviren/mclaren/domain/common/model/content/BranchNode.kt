/*
 * Marks content nodes that hold an immutable list of child nodes.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

sealed interface BranchNode : ContentNode {
    val children: ImmutableList<ContentNode>
}
