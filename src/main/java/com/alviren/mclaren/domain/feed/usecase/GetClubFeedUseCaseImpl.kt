/*
 * Supplies the club feed by returning the club repository's flow as it is, including null. Koin
 * registers one shared instance, bound to the interface.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.domain.feed.repository.ClubFeed
import com.alviren.mclaren.domain.feed.repository.ClubRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single(binds = [GetClubFeedUseCase::class])
class GetClubFeedUseCaseImpl(private val repository: ClubRepository) : GetClubFeedUseCase {
    override suspend operator fun invoke(): Flow<ClubFeed>? = repository.fetchClubFeed()
}
