/*
 * A branch node whose children are the table's rows, in order.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class Table(
    override val children: ImmutableList<TableRow>,
) : BranchNode
