/*
 * Holds the test tag strings for the membership header; MembershipHeaderView applies
 * HEADER_CONTAINER to the modifier it passes to HeaderView.
 */
package com.alviren.mclaren.toolkit.membershipheader

internal object MembershipHeaderTestTags {
    const val HEADER_BACKGROUND = "membership_header_background"
    const val HEADER_LOGO = "membership_header_logo"
    const val HEADER_TITLE = "membership_header_title"
    const val HEADER_SUBTITLE = "membership_header_subtitle"
    const val HEADER_CONTAINER = "membership_header_container"
}
