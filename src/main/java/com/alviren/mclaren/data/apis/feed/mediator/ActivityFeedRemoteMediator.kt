/*
 * Loads feed pages from the repository into the cache for Paging. A refresh requests the first
 * page with no URL, replaces the cached items and stores the page's next link in nextUrl. Each
 * append requests the stored link, adds its items and then advances or clears nextUrl. Anything
 * thrown on either path is turned into a PagingError, chosen by load type and, for refreshes, by
 * whether the cache is empty.
 */
package com.alviren.mclaren.data.apis.feed.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.alviren.mclaren.data.apis.feed.cache.FeedCache
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.repository.ActivityRepository
import com.alviren.mclaren.paging.PagingError

@OptIn(ExperimentalPagingApi::class)
internal class ActivityFeedRemoteMediator(
    private val cache: FeedCache,
    private val repository: ActivityRepository
) : RemoteMediator<Int, FeedItem>() {

    /**
     * Shared by refresh and append. While it is null, append reports the end without making a
     * request, so appends only reach the network after a refresh has stored a link.
     */
    private var nextUrl: String? = null

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FeedItem>
    ): MediatorResult {

        return try {
            when (loadType) {

                LoadType.REFRESH -> refreshFirstPage()

                // Not used in this mediator
                LoadType.PREPEND -> MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> appendNextPage()
            }
        } catch (t: Throwable) {
            // Failed responses arrive here too, because both loaders throw them. A failed append
            // never reaches the nextUrl update, so a retry requests the same URL again.
            toErrorResult(loadType, t)
        }
    }

    private suspend fun refreshFirstPage(): MediatorResult {
        val response = repository.fetchActivitiesPage(url = null)

        // Failure responses are thrown rather than returned, so load's single catch turns every
        // failure into an error result.
        val success = when (response) {
            is ApiResponse.Success -> response
            is ApiResponse.Failure.Exception -> throw response.throwable
            is ApiResponse.Failure.Error -> error("API Error: ${response.payload}")
        }

        val page = success.data

        nextUrl = page.nextUrl
        cache.clearAndInsert(page.items)

        return MediatorResult.Success(endOfPaginationReached = nextUrl == null)
    }

    private suspend fun appendNextPage(): MediatorResult {
        val url = nextUrl
            ?: return MediatorResult.Success(endOfPaginationReached = true)

        val response = repository.fetchActivitiesPage(url)

        val success = when (response) {
            is ApiResponse.Success -> response
            is ApiResponse.Failure.Exception -> throw response.throwable
            is ApiResponse.Failure.Error -> error("API Error: ${response.payload}")
        }

        val page = success.data

        val next = page.nextUrl
        // A next link equal to the URL just fetched counts as the end, which stops appends from
        // looping. For example, url=A with next=A gives true.
        val isLastPage = next == null || next == url

        // This page is fetched here for the first time, so its items are kept even when its next
        // link points back to it
        cache.appendItems(page.items)

        // stop pagination cleanly
        nextUrl = if (isLastPage) null else next

        return MediatorResult.Success(endOfPaginationReached = isLastPage)
    }

    private suspend fun toErrorResult(
        loadType: LoadType,
        throwable: Throwable
    ): MediatorResult {

        val pagingError = when (loadType) {

            LoadType.REFRESH -> {
                // An empty cache means nothing is on screen. A failed first load therefore gives
                // InitialLoadError, while a failed refresh over cached items gives RefreshError.
                if (cache.isEmpty()) {
                    PagingError.InitialLoadError(
                        message = throwable.message ?: "Failed to load feed",
                        cause = throwable
                    )
                } else {
                    PagingError.RefreshError(
                        message = throwable.message ?: "Refresh failed",
                        cause = throwable
                    )
                }
            }

            LoadType.APPEND -> {
                PagingError.AppendError(
                    message = throwable.message ?: "Failed to load more items",
                    cause = throwable
                )
            }

            LoadType.PREPEND -> {
                return MediatorResult.Error(throwable) // unreachable
            }
        }

        return MediatorResult.Error(pagingError)
    }
}
