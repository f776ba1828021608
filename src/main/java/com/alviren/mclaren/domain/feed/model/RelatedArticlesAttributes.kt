/*
 * Groups article feed items under a title and an optional subtitle, kept in an immutable list.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList

data class RelatedArticlesAttributes(
  override val title: String,
  override val subtitle: String?,
  val articles: ImmutableList<FeedItem.Article>,
) : FeedItemAttributes, SubtitledAttributes
