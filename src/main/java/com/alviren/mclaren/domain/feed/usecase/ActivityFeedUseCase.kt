/*
 * Declares the contract for getting a paged stream of feed items, taking no input.
 */
package com.alviren.mclaren.domain.feed.usecase

import androidx.paging.PagingData
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.usecase.UseCase
import kotlinx.coroutines.flow.Flow

interface ActivityFeedUseCase : UseCase<Unit, Flow<PagingData<FeedItem>>>
