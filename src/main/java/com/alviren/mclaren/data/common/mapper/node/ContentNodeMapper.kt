/*
 * Declares how one ContentNodeDto becomes a domain ContentNode, with each mapper naming the node
 * types it handles and returning null when nothing results.
 */
package com.alviren.mclaren.data.common.mapper.node

import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.domain.common.model.content.ContentNode

interface ContentNodeMapper {

    fun map(
        dto: ContentNodeDto,
        context: MappingContext = MappingContext.None
    ): ContentNode?

    val nodeTypes: Set<NodeTypeDto>
}
