/*
 * Defines a suspending store of feed items that can be read, counted, extended, replaced or
 * emptied, and that reports each mutation through a change stream.
 */
package com.alviren.mclaren.data.apis.feed.cache

import com.alviren.mclaren.domain.feed.model.FeedItem
import kotlinx.coroutines.flow.Flow

interface FeedCache {
  suspend fun getAllItems(): List<FeedItem>
  suspend fun insertItems(items: List<FeedItem>)
  suspend fun appendItems(items: List<FeedItem>)
  suspend fun clearAndInsert(items: List<FeedItem>)
  suspend fun getItemCount(): Int
  suspend fun isEmpty(): Boolean
  suspend fun clear()

  /**
   * Emits after every mutation of the cached items.
   */
  fun observeChanges(): Flow<Unit>
}
