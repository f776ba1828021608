/*
 * Contract for getting the club feed as a flow, which may be null.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.domain.feed.repository.ClubFeed
import kotlinx.coroutines.flow.Flow

interface GetClubFeedUseCase {
    suspend operator fun invoke(): Flow<ClubFeed>?
}
