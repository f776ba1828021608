package com.alviren.mclaren.data.apis.feed.repository

import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.remote.ClubRemoteDataSource
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.repository.ClubFeed
import com.alviren.mclaren.domain.feed.repository.ClubRepository
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Factory

@Factory(
    binds = [
        ClubRepository::class,
    ]
)
class ClubRepositoryImpl(
    private val remote: ClubRemoteDataSource,
    private val allActivitiesDtoMapper: AllActivitiesDtoMapper,
    private val logger: Logger,
    private val json: Json,
    userProfileFlowUseCase: UserProfileFlowUseCase,
) : ClubRepository {

    /**
     * Cold flow: every collection sends a new club feed request and emits one list, or null when
     * the response is not a success.
     */
    private val clubFeedFlow = flow {
        val response = remote.fetchClubFeed()
        val allActivities = if (response is ApiResponse.Success) {
            allActivitiesDtoMapper(response.data)
        } else {
            null
        }
        emit(allActivities?.map { activity ->
            val payload = activity.payload
            when (payload) {
                is RawContentPayload -> {
                    val content = payload.rawContent

                    // A payload that fails to decode is logged and replaced by a service-error
                    // entry, so the other activities are still returned.
                    try {
                        val clubContent = json.decodeFromString<ClubContentDto>(content).clubContentItems.setPagingItemsData()

                        ClubFeedItem(
                            link = activity.link,
                            type = activity.type,
                            clubContent
                        )
                    } catch (throwable: Throwable) {
                        logger.log(throwable)

                        ClubFeed(
                            link = null,
                            type = ServiceError,
                            serviceError()
                        )
                    }
                }
                else -> {
                    // Payload types other than RawContentPayload are logged and mapped to a
                    // default ClubFeed.
                    logger.log(IllegalStateException("Local Destination has not been handled!"))
                    ClubFeed()
                }
            }
        })
    }


    val userProfileFlow: Flow<UserProfile> = userProfileFlowUseCase.execute(Unit)
        .onEach { profile ->
            logger.log("User profile ${profile ?: "Guest"}")
        }

    /**
     * Emits only after both flows have emitted, then again on each profile change using the last
     * feed list. A null or empty list yields serviceUnavailable.
     */
    override suspend fun fetchClubFeed(): Flow<ClubFeed> =
        userProfileFlow.combine(clubFeedFlow) { profile, feedItems ->
            if (feedItems.isNullOrEmpty()) {
                serviceUnavailable()
            } else {
                ClubUiFeed(
                    username = profile?.guestOrDisplayName() ?: "",
                    feedItems
                )
            }
        }
}
