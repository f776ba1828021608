/*
 * Supplies the fixed hero payload for the "content-blocker" page: a "hero-card-membership" card in
 * its "content_blocker_short" variant, bound in Koin as one of several MembershipHeaderProvider
 * singletons.
 */
package com.alviren.mclaren.data.apis.feed.provider

import com.alviren.mclaren.data.apis.feed.model.membership.MembershipHeroPayloadDto
import org.koin.core.annotation.Single

@Single(binds = [MembershipHeaderProvider::class])
class ContentBlockerHeaderProvider : MembershipHeaderProvider {

    override val pageId: String = PAGE_ID

    override fun provide() = MembershipHeroPayloadDto(
        type = "hero-card-membership",
        variant = "content_blocker_short",
        title = "_",
        subtitle = "_",
    )

    companion object {
        const val PAGE_ID = "content-blocker"
    }
}
