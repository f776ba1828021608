/*
 * Two hero kinds for the membership area: membership and fan profile.
 */
package com.alviren.mclaren.domain.feed.model

/**
 * MEMBERSHIP is the fallback for any hero that is not the fan profile.
 */
enum class MembershipHeroType {
    MEMBERSHIP,
    FAN_PROFILE,
}
