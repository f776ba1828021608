/*
 * Reads countdown fields from an activity's session-buildup payload; a null activity or any other
 * payload type yields both fields null.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionBuildupCardPayloadDto
import org.koin.core.annotation.Single

/**
 * Koin registers one shared instance.
 */
@Single
class CountdownResolver {

    fun resolve(activity: ActivityItemDto?): CountdownData {
        val payload = activity?.attributes?.payload as? SessionBuildupCardPayloadDto

        return CountdownData(
            secondsLeft = payload?.countdown?.secondsLeft,
            targetTime = payload?.countdown?.targetTime
        )
    }
}
