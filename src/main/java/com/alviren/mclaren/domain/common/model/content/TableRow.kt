/*
 * A row of cells plus a list of row configs, empty by default.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class TableRow(
    override val children: ImmutableList<TableCell>,
    val config: List<RowConfig> = emptyList()
) : BranchNode
