package com.alviren.mclaren.data.apis.feed.model

import com.alviren.mclaren.domain.user.model.UserProfile

/**
 * The activities of one response and the user they are mapped for (tier gating, engagement).
 */
data class AllActivitiesDtoWithUserTier(
    val allActivities: AllActivitiesDto,
    val userProfile: UserProfile,
)
