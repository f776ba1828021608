/*
 * Maps row indices to row settings; a row with no entry gets null from getConfigForRow.
 */
package com.alviren.mclaren.domain.common.model.content

data class TableConfig(
    val rowConfigs: Map<Int, RowConfig> = emptyMap()
) {
    fun getConfigForRow(rowIndex: Int): RowConfig? {
        return rowConfigs[rowIndex]
    }
    
    companion object {
        val EMPTY = TableConfig()
    }
}
