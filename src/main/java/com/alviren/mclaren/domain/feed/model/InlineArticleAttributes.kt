/*
 * Feed item that renders a list of content nodes inline; expandable defaults to false.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.content.ContentNode
import kotlinx.collections.immutable.ImmutableList

data class InlineArticleAttributes(
    val children: ImmutableList<ContentNode>,
    val expandable: Boolean = false,
) : FeedItemAttributes
