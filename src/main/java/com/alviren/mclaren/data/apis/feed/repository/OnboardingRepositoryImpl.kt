/*
 * Builds the feed item lists for fixed onboarding pages and stores the user's onboarding step.
 * Header providers are indexed by page id, and each page method follows the same path: look up the
 * page's header provider, map its output with the hero mapper, then append a benefits or image
 * carousel item when that mapper returns non-null. Step reads and writes go straight to the steps
 * storage.
 */
package com.alviren.mclaren.data.apis.feed.repository

import com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipBenefitsMapper
import com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipHeroMapper
import com.alviren.mclaren.data.apis.feed.mapper.membership.OnboardingImageCarouselMapper
import com.alviren.mclaren.data.apis.feed.provider.MembershipBenefitsProvider
import com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider
import com.alviren.mclaren.data.apis.feed.provider.OnboardingImageCarouselProvider
import com.alviren.mclaren.data.apis.feed.storage.OnboardingStepsStorage
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.OnboardingStep
import com.alviren.mclaren.domain.feed.repository.OnboardingRepository
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single(binds = [OnboardingRepository::class])
class OnboardingRepositoryImpl(
    headerProvider: List<MembershipHeaderProvider>,
    private val benefitsProvider: MembershipBenefitsProvider,
    private val imageCarouselProvider: OnboardingImageCarouselProvider,
    private val headerMapper: MembershipHeroMapper,
    private val benefitsMapper: MembershipBenefitsMapper,
    private val imageCarouselMapper: OnboardingImageCarouselMapper,
    private val onboardingStepsStorage: OnboardingStepsStorage,
) : OnboardingRepository {
    /**
     * Built once, on first access; if two providers report the same pageId, associateBy keeps the
     * later one in the injected list.
     */
    private val headerProviders by lazy {
        headerProvider.associateBy { provider -> provider.pageId }
    }

    /**
     * Holds at most one item, and is empty when no provider is registered for "content-blocker" or
     * its provide() returns null.
     */
    override suspend fun getContentBlockerItems(): ImmutableList<FeedItem> = buildList {
        headerProviders[CONTENT_BLOCKER_PAGE]
            ?.provide()
            ?.let { headerItem -> add(headerMapper.map(headerItem)) }
    }.toImmutableList()

    /**
     * Storage returning null, such as before any step was saved, is reported as NOT_STARTED.
     */
    override suspend fun getCurrentOnboardingStep(): OnboardingStep = onboardingStepsStorage.getCurrentStep() ?: OnboardingStep.NOT_STARTED

    /**
     * Any page id gets the header plus benefits shape, so an unknown pageId still yields the
     * benefits item alone, if the mapper produces one.
     */
    override suspend fun getItemsByPageId(pageId: String): ImmutableList<FeedItem> = buildList {
        headerProviders[pageId]
            ?.provide()
            ?.let { headerItem -> add(headerMapper.map(headerItem)) }

        // The benefits mapper may return null, in which case the list holds only the header, or
        // nothing.
        val benefitsItem = benefitsMapper.map(benefitsProvider.provide())
        if (benefitsItem != null) {
            add(benefitsItem)
        }
    }.toImmutableList()

    /**
     * Items keep a fixed order, with the header first and then the image carousel.
     */
    override suspend fun getLandingItems(): ImmutableList<FeedItem> = buildList {
        headerProviders[LANDING_PAGE]
            ?.provide()
            ?.let { headerItem -> add(headerMapper.map(headerItem)) }

        val imageCarouselItem = imageCarouselMapper.map(imageCarouselProvider.provide())
        if (imageCarouselItem != null) {
            add(imageCarouselItem)
        }
    }.toImmutableList()

    override suspend fun getMrcSignupItems(): ImmutableList<FeedItem> = buildList {
        headerProviders[MRC_SIGNUP_PAGE]
            ?.provide()
            ?.let { headerItem -> add(headerMapper.map(headerItem)) }

        val benefitsItem = benefitsMapper.map(benefitsProvider.provide())
        if (benefitsItem != null) {
            add(benefitsItem)
        }
    }.toImmutableList()

    override suspend fun setCurrentOnboardingStep(step: OnboardingStep) {
        onboardingStepsStorage.setCurrentStep(step)
    }

    /**
     * These values are matched against each header provider's pageId in the lazy map.
     */
    private companion object {
        const val CONTENT_BLOCKER_PAGE = "content-blocker"
        const val LANDING_PAGE = "onboarding"
        const val MRC_SIGNUP_PAGE = "racing-club"
    }
}
