/*
 * Supplies the fixed hero payload for the "onboarding" page, a "hero-card-membership" card in the
 * "standard" variant; Koin binds it as one of several MembershipHeaderProvider singletons that
 * differ by pageId.
 */
package com.alviren.mclaren.data.apis.feed.provider

import com.alviren.mclaren.data.apis.feed.model.membership.MembershipHeroPayloadDto
import org.koin.core.annotation.Single

@Single(binds = [MembershipHeaderProvider::class])
class OnboardingHeaderProvider : MembershipHeaderProvider {

    override val pageId: String = PAGE_ID

    override fun provide() = MembershipHeroPayloadDto(
        type = "hero-card-membership",
        variant = "standard",
        title = "_",
        subtitle = "_",
    )

    companion object {
        const val PAGE_ID = "onboarding"
    }
}
