/*
 * Koin metadata for OnboardingRepositoryImpl: seven constructor dependencies under the feed
 * network module tag, and a binding to OnboardingRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The dependencies are three providers and three mappers, one each for header, benefits and image
 * carousel. The OnboardingStepsStorage it needs is declared under the same module tag by its own
 * metadata.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.OnboardingRepositoryImpl",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = ["headerProvider:com.alviren.mclaren.data.apis.feed.provider.MembershipHeaderProvider",
        "benefitsProvider:com.alviren.mclaren.data.apis.feed.provider.MembershipBenefitsProvider",
        "imageCarouselProvider:com.alviren.mclaren.data.apis.feed.provider.OnboardingImageCarouselProvider",
        "headerMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipHeroMapper",
        "benefitsMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.MembershipBenefitsMapper",
        "imageCarouselMapper:com.alviren.mclaren.data.apis.feed.mapper.membership.OnboardingImageCarouselMapper",
        "onboardingStepsStorage:com.alviren.mclaren.data.apis.feed.storage.OnboardingStepsStorage"],
    binds = ["com.alviren.mclaren.domain.feed.repository.OnboardingRepository"])
/**
 * The empty class only carries the annotation. Its name is the target's qualified name with the
 * dots removed and each segment capitalised.
 */
class _KSP_ComAlvirenMclarenDataApisFeedRepositoryOnboardingRepositoryImpl {}
