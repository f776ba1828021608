/*
 * Retrieves the content-blocker feed items from the onboarding repository as an immutable list,
 * with nothing done to them in between.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.repository.OnboardingRepository
import kotlinx.collections.immutable.ImmutableList
import org.koin.core.annotation.Single

@Single
class GetAccessBlockerItemsUseCase(private val repository: OnboardingRepository) {
    suspend operator fun invoke(): ImmutableList<FeedItem> = repository.getContentBlockerItems()
}
