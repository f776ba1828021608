/*
 * Renders a LazyPagingItems source by branching on its refresh load state and sending each case to
 * its own handler. The Loading, Error and NotLoading handlers each either call one of the caller's
 * slots (loading, error or empty) or fall through to ShowDataContent. ShowDataContent lays out the
 * header, the items and an optional footer inside a FeedItemList. Every branch that shows the list
 * gets the same LazyListState, so switching branches reuses one scroll state.
 */
package com.alviren.mclaren.toolkit.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.alviren.mclaren.paging.PagingError
import com.alviren.mclaren.paging.PagingItem
import com.alviren.mclaren.toolkit.feed.FeedItemList

/**
 * No-op default for errorContent: an error state composes nothing unless the caller supplies a
 * slot.
 */
internal val pagingErrorLambda: @Composable (PagingError) -> Unit = { }

/**
 * No-op default header; ShowDataContent still adds it as the first list item, so the list always
 * holds one entry ahead of the data.
 */
internal val lazyItemLambda: @Composable LazyItemScope.() -> Unit = { }

@Composable
fun <T : PagingItem> LazyPagingItems<T>.RenderPagingContent(
    successContent: @Composable LazyItemScope.(T) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    loadingContent: (@Composable () -> Unit)? = null,
    initialContent: (@Composable () -> Unit)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    errorContent: @Composable (PagingError) -> Unit = pagingErrorLambda,
    headerContent: @Composable LazyItemScope.() -> Unit = lazyItemLambda,
    footerContent: (@Composable LazyItemScope.() -> Unit)? = null
) {
    // Only refresh picks the branch; the append state is checked just once, in the empty check of
    // HandleNotLoadingState.
    when (val refreshState = loadState.refresh) {
        is LoadState.Loading -> {
            HandleLoadingState(
                this,
                itemCount,
                loadingContent,
                successContent,
                state,
                headerContent,
                footerContent,
                modifier
            )
        }

        is LoadState.Error -> {
            HandleErrorState(
                this,
                refreshState.error,
                errorContent,
                successContent,
                state,
                headerContent,
                footerContent,
                modifier
            )
        }

        is LoadState.NotLoading -> {
            HandleNotLoadingState(
                this,
                itemCount,
                emptyContent,
                successContent,
                state,
                headerContent,
                footerContent,
                modifier
            )
        }

        else -> {
            // Other loading states (shouldn't happen in most cases)
            initialContent?.invoke()
        }
    }
}

@Composable
private fun <T : PagingItem> HandleErrorState(
    items: LazyPagingItems<T>,
    error: Throwable,
    errorContent: @Composable (PagingError) -> Unit,
    successContent: @Composable LazyItemScope.(T) -> Unit,
    state: LazyListState,
    headerContent: @Composable LazyItemScope.() -> Unit,
    footerContent: (@Composable LazyItemScope.() -> Unit)?,
    modifier: Modifier
) {
    // Branches run from specific to general: RefreshError keeps the list on screen, any other
    // PagingError goes straight to errorContent, and a plain Throwable is first wrapped as
    // InitialLoadError.
    when (error) {
        is PagingError.RefreshError -> {
            // Show existing content + error content
            ShowDataContent(
                items,
                successContent,
                headerContent,
                footerContent,
                state,
                modifier
            )
            // Composed after FeedItemList rather than inside it, so the error slot is a sibling of
            // the list, not a list item.
            errorContent(error)
        }
        is PagingError.InitialLoadError -> {
            // Show full error state
            errorContent(error)
        }
        is PagingError -> {
            // Handle other PagingError types
            errorContent(error)
        }
        else -> {
            // Handle generic Throwable
            val pagingError = PagingError.InitialLoadError(
                error.message ?: "Unknown error",
                error
            )
            // For example, an exception with a null message reaches errorContent as an
            // InitialLoadError that carries the text Unknown error and the original throwable.
            errorContent(pagingError)
        }
    }
}

@Composable
private fun <T : PagingItem> HandleLoadingState(
    items: LazyPagingItems<T>,
    itemCount: Int,
    loadingContent: (@Composable () -> Unit)?,
    successContent: @Composable LazyItemScope.(T) -> Unit,
    state: LazyListState,
    headerContent: @Composable LazyItemScope.() -> Unit,
    footerContent: (@Composable LazyItemScope.() -> Unit)?,
    modifier: Modifier
) {
    // itemCount cannot be negative, so these two branches cover every case: zero shows
    // loadingContent, or nothing when it is null, and a positive count keeps showing the current
    // items during the refresh.
    when {
        // Initial loading
        itemCount == 0 -> {
            loadingContent?.invoke()
        }
        // Refreshing with existing data
        itemCount > 0 -> {
            ShowDataContent(
                items,
                successContent,
                headerContent,
                footerContent,
                state,
                modifier
            )
        }
    }
}

@Composable
private fun <T : PagingItem> HandleNotLoadingState(
    items: LazyPagingItems<T>,
    itemCount: Int,
    emptyContent: (@Composable () -> Unit)?,
    successContent: @Composable LazyItemScope.(T) -> Unit,
    state: LazyListState,
    headerContent: @Composable LazyItemScope.() -> Unit,
    footerContent: (@Composable LazyItemScope.() -> Unit)?,
    modifier: Modifier
) {
    // These branches are not exhaustive: zero items with endOfPaginationReached false composes
    // nothing, and so does a null emptyContent.
    when {
        // Empty state
        itemCount == 0 && items.loadState.append.endOfPaginationReached -> {
            emptyContent?.invoke()
        }
        // Has data
        itemCount > 0 -> {
            ShowDataContent(
                items,
                successContent,
                headerContent,
                footerContent,
                state,
                modifier
            )
        }
    }
}

@Composable
private fun <T : PagingItem> ShowDataContent(
    items: LazyPagingItems<T>,
    successContent: @Composable LazyItemScope.(T) -> Unit,
    headerContent: @Composable LazyItemScope.() -> Unit,
    footerContent: (@Composable LazyItemScope.() -> Unit)?,
    state: LazyListState,
    modifier: Modifier
) {
    FeedItemList(
        modifier = modifier,
        state = state,
    ) {
        item { headerContent() }
        // Reading items[index] also tells Paging which position is being accessed, and that is
        // what triggers loading further pages; a null entry, such as a placeholder, composes
        // nothing for that index.
        items(items.itemCount) { index ->
            items[index]?.let { item ->
                successContent(item)
            }
        }
        // The footer is only added when one was supplied
        if (footerContent != null) {
            item { footerContent() }
        }
    }
}
