/*
 * Contract for storing and reading the current onboarding step and for loading lists of feed items
 * for onboarding pages.
 */
package com.alviren.mclaren.domain.feed.repository

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.OnboardingStep
import kotlinx.collections.immutable.ImmutableList

interface OnboardingRepository {
    suspend fun setCurrentOnboardingStep(step: OnboardingStep)
    /**
     * Returns a non-null step, so implementations must supply one even if none was set.
     */
    suspend fun getCurrentOnboardingStep(): OnboardingStep
    suspend fun getMrcSignupItems(): ImmutableList<FeedItem>
    suspend fun getContentBlockerItems(): ImmutableList<FeedItem>
    suspend fun getLandingItems(): ImmutableList<FeedItem>
    /**
     * Unlike the fixed getters above, picks items by a page id the caller supplies.
     */
    suspend fun getItemsByPageId(pageId: String): ImmutableList<FeedItem>
}
