/*
 * Holds the feed API's relative request paths as constants, grouped by area, plus the placeholder
 * name that the single-activity path wraps in braces.
 */
package com.alviren.mclaren.data.apis.feed

object ApiEndpoints {
    object Activities {
        const val ALL_ACTIVITIES = "cms/activities?content[type]=home&feedType=Live&page%5Blimit%5D=30"
        const val ACTIVITY = "cms/activities/{${Params.PLACEHOLDER_ACTIVITY_ID}}"
        const val CLUB = "screens/en/user/profile"
        const val RACING = "screens/en/racing"
    }

    object Params {
        const val PLACEHOLDER_ACTIVITY_ID = "ACTIVITY_ID"
    }
}
