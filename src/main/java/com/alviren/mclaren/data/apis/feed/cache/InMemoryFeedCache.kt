/*
 * Keeps feed items in one read-only list. Each write swaps that list for a new one under a mutex,
 * so concurrent writes cannot lose items, while reads take the current list without locking. Each
 * write then signals observers through a shared flow.
 */
package com.alviren.mclaren.data.apis.feed.cache

import com.alviren.mclaren.domain.feed.model.FeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.Single

@Single
class InMemoryFeedCache : FeedCache {

  private var items: List<FeedItem> = emptyList()
  private val mutex = Mutex()
  /**
   * With one extra buffer slot, tryEmit never suspends, and a signal sent while that slot is still
   * full is dropped.
   */
  private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

  override fun observeChanges(): Flow<Unit> = changes.asSharedFlow()

  override suspend fun getAllItems(): List<FeedItem> {
    return items
  }

  override suspend fun insertItems(items: List<FeedItem>) {
    mutex.withLock {
      this.items = this.items + items
      changes.tryEmit(Unit)
    }
  }

  override suspend fun appendItems(items: List<FeedItem>) {
    mutex.withLock {
      this.items = this.items + items
      changes.tryEmit(Unit)
    }
  }

  override suspend fun clearAndInsert(items: List<FeedItem>) {
    mutex.withLock {
      this.items = items
      changes.tryEmit(Unit)
    }
  }

  override suspend fun getItemCount(): Int {
    return items.size
  }

  override suspend fun isEmpty(): Boolean {
    return items.isEmpty()
  }

  override suspend fun clear() {
    mutex.withLock {
      items = emptyList()
      changes.tryEmit(Unit)
    }
  }
}
