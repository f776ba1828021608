/*
 * Collects rows through a small builder block and turns them into a Table. Each row call runs its
 * block on a fresh cell scope, then appends one row of the cells that block added, in call order.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.toPersistentList

open class TableBuilder<T> {
    
    private val rows = mutableListOf<TableRow>()
    
    /**
     * Copies the current rows into a persistent list, so later row or clearRows calls don't change
     * a table already built.
     */
    fun buildTable(): Table = Table(
        children = rows.toPersistentList()
    )
    
    fun row(build: TableRowScope.() -> Unit) {
        // A new scope per call keeps cells from one row out of the next.
        val scope = TableRowScope()
        scope.build()
        
        rows.add(
            TableRow(children = scope.cells.toPersistentList(), config = emptyList())
        )
    }
    
    fun clearRows() {
        rows.clear()
    }
    
    class TableRowScope {
        internal val cells: MutableList<TableCell> = mutableListOf()
        
        fun dataCell(vararg children: ContentNode) {
            cells.add(
                TableCell.Data(children = children.toList().toPersistentList())
            )
        }
        
        /**
         * A data cell holding [text] as a single unstyled run.
         */
        fun cell(text: String) = dataCell(Text(text))

        fun headerCell(vararg children: ContentNode) {
            cells.add(
                TableCell.Header(children = children.toList().toPersistentList())
            )
        }
    }
}
