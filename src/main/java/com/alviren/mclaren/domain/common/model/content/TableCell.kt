/*
 * Two kinds of table cell, data and header, each a branch node holding content nodes.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

sealed interface TableCell : BranchNode {

    data class Data(
        override val children: ImmutableList<ContentNode>
    ) : TableCell

    data class Header(
        override val children: ImmutableList<ContentNode>
    ) : TableCell
    
}
