/*
 * Holds a membership hero card payload for kotlinx.serialization, with every field defaulting to
 * null so absent keys still decode; the companion constants give known type and variant strings.
 */
package com.alviren.mclaren.data.apis.feed.model.membership

import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class MembershipHeroPayloadDto(
    val type: String? = null,
    val variant: String? = null,
    val background: ImageDto? = null,
    val mrcLogo: ImageDto? = null,
    val image: ImageDto? = null,
    val title: String? = null,
    val subtitle: String? = null
) {
    /**
     * Type and variant stay plain strings rather than enums, so unlisted values still decode and
     * callers compare against these constants.
     */
    companion object {
        const val TYPE_HERO_CARD_FAN_PROFILE = "hero-card-fan-profile"
        const val TYPE_HERO_CARD_MEMBERSHIP = "hero-card-membership"
        const val VARIANT_CONTENT_BLOCKER_SHORT = "content_blocker_short"
        const val VARIANT_MCLAREN_RACING_CLUB = "mclaren_racing_club"
        const val VARIANT_RACING_CLUB = "racing_club"
        const val VARIANT_SHORT = "short"
        const val VARIANT_STANDARD = "standard"
    }
}
