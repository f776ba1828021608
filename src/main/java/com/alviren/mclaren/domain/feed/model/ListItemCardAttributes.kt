/*
 * Titled feed card holding a list of featured link items under a single title.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.FeaturedLinkCardItem
import kotlinx.collections.immutable.ImmutableList

data class ListItemCardAttributes(
    override val title: String,
    val items: ImmutableList<FeaturedLinkCardItem>,
) : FeedItemAttributes,
    TitledAttributes
