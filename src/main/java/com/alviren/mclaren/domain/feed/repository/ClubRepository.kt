/*
 * Contract that provides the club feed as a Flow.
 */
package com.alviren.mclaren.domain.feed.repository

import kotlinx.coroutines.flow.Flow

interface ClubRepository {
    /**
     * Suspends and may return null instead of a Flow, so callers must check for null before
     * collecting.
     */
    suspend fun fetchClubFeed(): Flow<ClubFeed>?
}
