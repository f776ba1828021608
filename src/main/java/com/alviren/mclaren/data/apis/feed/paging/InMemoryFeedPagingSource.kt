/*
 * Serves the cached feed to Paging in pages of pageSize items, keyed by item offset. Each load
 * reads the whole list from the cache and slices out one page. The init block invalidates this
 * source on each value from cache.observeChanges(), so Paging builds a new source and reloads.
 * That watching job is cancelled once the source is invalidated.
 */
package com.alviren.mclaren.data.apis.feed.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alviren.mclaren.data.apis.feed.cache.FeedCache
import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.domain.feed.model.FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.math.max

open class InMemoryFeedPagingSource(
    private val cache: FeedCache,
    private val pageSize: Int,
    @ApplicationScope private val scope: CoroutineScope,
) : PagingSource<Int, FeedItem>() {

    init {
        // Subscribed before the first load, so no change made while this source loads is missed; ends with it.
        val observing = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            cache.observeChanges().collect { invalidate() }
        }
        registerInvalidatedCallback { observing.cancel() }
    }

    override fun getRefreshKey(state: PagingState<Int, FeedItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // Refresh starts one page after the anchor page's previous key, or one page before its
        // next key; for example, prevKey 20 with pageSize 20 gives 40.
        return page?.prevKey?.plus(pageSize) ?: page?.nextKey?.minus(pageSize)
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, FeedItem> = try {
        val start = params.key ?: 0

        val all = cache.getAllItems()

        val items = all.drop(start).take(pageSize)
        // A full page keeps paging open even when it ends exactly at the last item
        val nextKey = if (items.isEmpty()) null
        else if ((start + items.size) < all.size) start + items.size
        else if (items.size == pageSize) start + items.size
        else null

        LoadResult.Page(
            data = items,
            prevKey = if (start == 0) null else max(0, start - pageSize),
            nextKey = nextKey
        )

    } catch (throwable: Throwable) {
        LoadResult.Error(throwable)
    }
}
