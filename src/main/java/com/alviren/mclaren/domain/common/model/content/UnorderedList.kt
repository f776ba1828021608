/*
 * Branch node whose children are the list's items, in order.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class UnorderedList(
    override val children: ImmutableList<ListItem>
) : BranchNode
