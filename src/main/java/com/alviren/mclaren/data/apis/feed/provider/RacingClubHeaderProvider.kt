/*
 * Supplies the fixed hero payload for the "racing-club" page. Unlike the other header providers
 * shown, it uses the "hero-card-fan-profile" card type and a variant of its own.
 */
package com.alviren.mclaren.data.apis.feed.provider

import com.alviren.mclaren.data.apis.feed.model.membership.MembershipHeroPayloadDto
import org.koin.core.annotation.Single

@Single(binds = [MembershipHeaderProvider::class])
class RacingClubHeaderProvider : MembershipHeaderProvider {

    override val pageId: String = PAGE_ID

    override fun provide() = MembershipHeroPayloadDto(
        type = "hero-card-fan-profile",
        variant = "mclaren_racing_club",
        title = "_",
        subtitle = "_",
    )

    companion object {
        const val PAGE_ID = "racing-club"
    }
}
