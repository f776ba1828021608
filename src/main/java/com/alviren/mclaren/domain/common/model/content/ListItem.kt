/*
 * Branch node holding one list entry's content; OrderedList children are this type.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class ListItem(
    override val children: ImmutableList<ContentNode>
) : BranchNode
