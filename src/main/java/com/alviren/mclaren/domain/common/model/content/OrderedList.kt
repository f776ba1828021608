/*
 * Branch node whose children are typed as ListItem, never other node kinds.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class OrderedList(
    override val children: ImmutableList<ListItem>
) : BranchNode
