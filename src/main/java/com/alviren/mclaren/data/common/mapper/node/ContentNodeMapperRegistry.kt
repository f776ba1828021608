/*
 * Finds a ContentNodeMapper by NodeTypeDto through the index operator; the result may be null.
 */
package com.alviren.mclaren.data.common.mapper.node

import com.alviren.mclaren.data.common.model.NodeTypeDto

interface ContentNodeMapperRegistry {

    operator fun get(nodeType: NodeTypeDto): ContentNodeMapper?
}
