/*
 * Fetches the landing feed items from the onboarding repository and returns them unchanged as an
 * immutable list.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.repository.OnboardingRepository
import kotlinx.collections.immutable.ImmutableList
import org.koin.core.annotation.Single

@Single
class GetLandingItemsUseCase(
    private val repository: OnboardingRepository,
) {
    suspend operator fun invoke(): ImmutableList<FeedItem> = repository.getLandingItems()
}
