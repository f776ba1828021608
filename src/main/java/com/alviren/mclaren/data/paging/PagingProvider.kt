/*
 * Builds Paging 3 flows that share one PagingConfig, sized by pageSize (20 by default).
 */
package com.alviren.mclaren.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory

@Factory
class PagingProvider(pageSize: Int = 20) {

	val config =
		PagingConfig(
			pageSize = pageSize,
		)

	fun <KEY : Any, VALUE : Any> providePagingData(
		dataSource: () -> PagingSource<KEY, VALUE>,
	): Flow<PagingData<VALUE>> {
		return Pager(
			config = config,
			pagingSourceFactory = { dataSource() },
		).flow
	}

	companion object
}
