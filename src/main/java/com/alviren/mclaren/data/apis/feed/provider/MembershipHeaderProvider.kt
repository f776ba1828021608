package com.alviren.mclaren.data.apis.feed.provider

import com.alviren.mclaren.data.apis.feed.model.membership.MembershipHeroPayloadDto

/**
 * Provides the fixed hero block for the page identified by [pageId].
 */
interface MembershipHeaderProvider {

    /**
     * The key that ties this provider's hero to a page, for example "onboarding".
     */
    val pageId: String

    fun provide(): MembershipHeroPayloadDto
}
