package com.alviren.mclaren.data.apis.feed.provider

import com.alviren.mclaren.data.apis.feed.model.membership.MembershipBenefitsDto

/**
 * Provides a fixed membership benefits block.
 */
interface MembershipBenefitsProvider {

    /**
     * Takes no input. The block's content is fixed by each implementation.
     */
    fun provide(): MembershipBenefitsDto
}
