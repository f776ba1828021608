/*
 * Branch node grouping child content nodes under one link target.
 */
package com.alviren.mclaren.domain.common.model.content

import kotlinx.collections.immutable.ImmutableList

data class Hyperlink(
    val link: Link,
    override val children: ImmutableList<ContentNode>
) : BranchNode
