/*
 * Declares what the feed interaction handlers need from their owner: an image viewer flag and
 * setter, a navigation use case, a suspending navigation event emitter, a coroutine scope and
 * analytics.
 */
package com.alviren.mclaren.presentation.feed.interaction

import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

interface FeedInteractionHost {

    val isImageViewerEnabled: Boolean

    fun setFullScreenImage(images: ImmutableList<Image>, index: Int)

    val feedNavigationHandler: HandleFeedItemNavigationUseCase

    suspend fun emitNavigationEvent(event: NavigationEvents)

    val feedScope: CoroutineScope

    val feedAnalytics: Analytics

}
