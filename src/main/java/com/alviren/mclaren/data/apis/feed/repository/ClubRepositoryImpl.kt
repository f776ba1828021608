package com.alviren.mclaren.data.apis.feed.repository

import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDtoWithUserTier
import com.alviren.mclaren.data.apis.feed.registry.CombinedJsonApiRegistry
import com.alviren.mclaren.data.apis.feed.remote.ClubRemoteDataSource
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.repository.ClubFeed
import com.alviren.mclaren.domain.feed.repository.ClubRepository
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.model.isLoggedIn
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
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
     * Cold flow: every collection sends a new club feed request and emits its document, or an empty
     * document when the response is not a success.
     */
    private val clubFeedFlow = flow {
        logger.d("ClubRepo : Fetching club feed from remote")
        val response = remote.fetchClubFeed()
        emit(if (response is ApiResponse.Success) response.data else JsonApiDocument())
    }

    val userProfileFlow: Flow<UserProfile> = userProfileFlowUseCase.execute(Unit)
        .onEach { profile ->
            logger.d("User profile $profile")
        }

    /**
     * Emits only after both flows have emitted, then again on each profile change using the last
     * document.
     */
    override suspend fun fetchClubFeed(): Flow<ClubFeed> =
        userProfileFlow.combine(clubFeedFlow) { profile, document -> buildFeed(profile, document) }

    /**
     * The screen's title and the activities its activityItems relationship lists, in the order of
     * included, mapped for [profile]; other included resources reach the mappers too. A document
     * without data gives an empty feed with an empty title.
     */
    private suspend fun buildFeed(profile: UserProfile, document: JsonApiDocument<JsonApiRawResource>): ClubFeed {
        val data = document.data ?: return ClubFeed(persistentListOf(), profile.isLoggedIn(), "")
        val title = data.attributes?.get("title")?.jsonPrimitive?.contentOrNull ?: "Screen - User Profile Landing Page"
        val activityIds = data.relationships?.get("activityItems")?.many?.map { it.id }.orEmpty()
        val included = CombinedJsonApiRegistry.decodeList<Resource>(document.included, json)
        val activities = included.filterIsInstance<ActivityItemDto>().filter { it.id in activityIds }
        val items = allActivitiesDtoMapper.map(
            AllActivitiesDtoWithUserTier(AllActivitiesDto(activities, included), profile)
        )
        return ClubFeed(items.toImmutableList(), profile.isLoggedIn(), title)
    }
}
