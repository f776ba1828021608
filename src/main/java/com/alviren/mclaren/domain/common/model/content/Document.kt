/*
 * Top-level branch node of content, holding only its list of children.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class Document(

    override val children: ImmutableList<ContentNode>,
) : BranchNode {

}
