/*
 * Three visual variants of the membership header, with STANDARD declared first.
 */
package com.alviren.mclaren.domain.feed.model

/**
 * Visual variant of the membership header; STANDARD is the fallback.
 */
enum class MembershipHeaderVariant {
    STANDARD,
    MCLAREN_RACING_CLUB,
    CONTENT_BLOCKER_SHORT,
}
