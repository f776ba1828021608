/*
 * Maps table-related content nodes into domain table models, recursing through the shared registry
 * so that whichever mapper claims a child's node type handles that child. A table keeps only the
 * children that map to a TableRow, and a row keeps only the children that map to a TableCell.
 * Cells keep any child that maps to a non-null result. Tables and rows left with nothing become
 * null, so an empty row drops out of its table, and a table whose rows all drop out is itself
 * discarded.
 */
package com.alviren.mclaren.data.apis.article.mapper.node

import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.mapper.node.MappingContext
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.domain.common.model.content.TableCell
import com.alviren.mclaren.domain.common.model.content.TableRow
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
internal class TableNodeMapper(
    private val nodeMapperRegistry: ContentNodeMapperRegistry,
) : ContentNodeMapper {

    /**
     * Claiming all four types makes the registry route rows and cells back to this same mapper
     * when a table or row recurses into its children.
     */
    override val nodeTypes: Set<NodeTypeDto> = setOf(
        NodeTypeDto.Table,
        NodeTypeDto.TableRow,
        NodeTypeDto.TableCell,
        NodeTypeDto.TableCellHeader,
    )

    override fun map(dto: ContentNodeDto, context: MappingContext): ContentNode? {
        return when (dto) {
            is ContentNodeDto.Table -> {
                // A child is skipped if it is null, has no node type, has no registered mapper, or
                // maps to something other than a row. For example, three children where one maps
                // to a paragraph yield two rows.
                val rows = dto.content
                    ?.mapNotNull { child ->
                        child?.nodeType?.let { nodeType ->
                            nodeMapperRegistry.get(nodeType)
                                ?.map(child, context)
                                ?.let { it as? TableRow }
                        }
                    }
                    .orEmpty().toImmutableList()

                if (rows.isNotEmpty()) {
                    Table(rows)
                } else {
                    null
                }
            }

            is ContentNodeDto.TableRow -> {
                val cells = dto.content
                    ?.mapNotNull { child ->
                        child?.nodeType?.let { nodeType ->
                            nodeMapperRegistry.get(nodeType)
                                ?.map(child, context)
                                ?.let { it as? TableCell }
                        }
                    }
                    .orEmpty().toImmutableList()

                if (cells.isNotEmpty()) {
                    TableRow(cells)
                } else {
                    null
                }
            }

            is ContentNodeDto.TableCell -> {
                // Data cells are never null, even with no content, so an empty cell still keeps
                // its position in the row.
                TableCell.Data(
                    children = dto.content
                        ?.mapNotNull { child ->
                            child?.nodeType?.let { nodeType ->
                                nodeMapperRegistry.get(nodeType)?.map(child, context)
                            }
                        }
                        .orEmpty().toImmutableList(),
                )
            }

            is ContentNodeDto.TableCellHeader -> {
                // Header cells map their children exactly like data cells; only the resulting cell
                // type differs.
                TableCell.Header(
                    children = dto.content
                        ?.mapNotNull { child ->
                            child?.nodeType?.let { nodeType ->
                                nodeMapperRegistry.get(nodeType)?.map(child, context)
                            }
                        }
                        .orEmpty().toImmutableList(),
                )
            }

            else -> null
        }
    }
}
