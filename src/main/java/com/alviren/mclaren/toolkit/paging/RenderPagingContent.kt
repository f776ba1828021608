package com.alviren.mclaren.toolkit.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alviren.mclaren.paging.PagingError

/**
 * Shared no-op composables that draw nothing, usable as default slot content.
 */
internal val pagingErrorLambda: @Composable (PagingError) -> Unit = { }

internal val lazyItemLambda: @Composable LazyItemScope.() -> Unit = { }
