/*
 * Maps a membership header's variant to the default drawable and string resource ids for its
 * background, logo, title and subtitle. Each function is a when expression over the three variants
 * with no else branch. Adding a variant therefore stops this object from compiling until every
 * function maps it.
 */
package com.alviren.mclaren.toolkit.membershipheader

import com.alviren.mclaren.domain.feed.model.MembershipHeader
import com.alviren.mclaren.domain.feed.model.MembershipHeaderVariant
import com.alviren.mclaren.presentation.resources.R

object MembershipHeaderResourceMapper {

    /**
     * Only the variant is read, so no other header field affects the result.
     */
    fun getDefaultBackgroundRes(header: MembershipHeader): Int = when (header.variant) {
        MembershipHeaderVariant.STANDARD -> R.drawable.header_bg_onboarding
        MembershipHeaderVariant.MCLAREN_RACING_CLUB -> R.drawable.header_bg_racing_club
        MembershipHeaderVariant.CONTENT_BLOCKER_SHORT -> R.drawable.header_bg_content_blocker
    }

    /**
     * The racing-club and content-blocker variants share one logo; only STANDARD gets a different
     * one.
     */
    fun getDefaultLogoRes(header: MembershipHeader): Int = when (header.variant) {
        MembershipHeaderVariant.STANDARD -> R.drawable.header_logo_mclaren_racing
        MembershipHeaderVariant.MCLAREN_RACING_CLUB,
        MembershipHeaderVariant.CONTENT_BLOCKER_SHORT -> R.drawable.header_logo_racing_club
    }

    /**
     * Returns a string resource id rather than text, so callers resolve it against the current
     * resources.
     */
    fun getDefaultTitleRes(header: MembershipHeader): Int = when (header.variant) {
        MembershipHeaderVariant.STANDARD -> R.string.membership_header_onboarding_title
        MembershipHeaderVariant.MCLAREN_RACING_CLUB -> R.string.membership_header_racing_club_title
        MembershipHeaderVariant.CONTENT_BLOCKER_SHORT -> R.string.membership_header_content_blocker_title
    }

    fun getDefaultSubtitleRes(header: MembershipHeader): Int = when (header.variant) {
        MembershipHeaderVariant.STANDARD -> R.string.membership_header_onboarding_subtitle
        MembershipHeaderVariant.MCLAREN_RACING_CLUB -> R.string.membership_header_racing_club_subtitle
        MembershipHeaderVariant.CONTENT_BLOCKER_SHORT -> R.string.membership_header_content_blocker_subtitle
    }
}
