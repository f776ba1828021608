package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.repository.OnboardingRepository
import kotlinx.collections.immutable.ImmutableList
import org.koin.core.annotation.Factory

/**
 * UseCase for retrieving MRC signup page items.
 * Provides the MRC configuration content via onboarding repository.
 */
@Factory
class GetMrcSignupItemsUseCase(
    private val repository: OnboardingRepository,
) {
    /**
     * This class is stateless. As a Koin factory it is created per injection, unlike the singleton
     * item use cases beside it.
     */
    suspend operator fun invoke(): ImmutableList<FeedItem> = repository.getMrcSignupItems()
}
