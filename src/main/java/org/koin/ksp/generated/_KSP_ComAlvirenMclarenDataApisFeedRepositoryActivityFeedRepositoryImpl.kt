/*
 * Registers ActivityFeedRepositoryImpl in the feed network module, bound to ActivityRepository,
 * with eight dependencies: the activity remote source, two DTO mappers, the user profile flow,
 * FeedCache, Logger, Json and a coroutine scope.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [ActivityRepository] definition of [ActivityFeedRepositoryImpl]
 *
 * @see ActivityFeedRepositoryImpl
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.feed.repository.ActivityRepository"],
    value = "com.alviren.mclaren.data.apis.feed.repository.ActivityFeedRepositoryImpl",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "remote:com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource",
    "activityMapper:com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoMapper",
    "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
    "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
    "cache:com.alviren.mclaren.data.apis.feed.cache.FeedCache",
    "logger:com.alviren.mclaren.domain.logger.Logger",
    "json:kotlinx.serialization.json.Json",
    "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"
    ]
)
/**
 * The CoroutineScope entry is qualified as ApplicationScope, so the repository gets that specific
 * scope; ActivityFeedRemoteDataSource, ActivityDtoMapper and AllActivitiesDtoMapper must all be
 * defined for it to resolve.
 */
class _KSP_ComAlvirenMclarenDataApisFeedRepositoryActivityFeedRepositoryImpl
