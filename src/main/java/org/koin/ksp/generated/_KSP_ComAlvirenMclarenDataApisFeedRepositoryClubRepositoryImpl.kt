/*
 * Registers ClubRepositoryImpl in the feed network module, bound to ClubRepository, with five
 * dependencies including ClubRemoteDataSource and AllActivitiesDtoMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [ClubRepository] definition of [ClubRepositoryImpl]
 *
 * @see ClubRepositoryImpl
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.feed.repository.ClubRepository"],
    value = "com.alviren.mclaren.data.apis.feed.repository.ClubRepositoryImpl",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "remote:com.alviren.mclaren.data.apis.feed.remote.ClubRemoteDataSource",
    "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
    "logger:com.alviren.mclaren.domain.logger.Logger",
    "json:kotlinx.serialization.json.Json",
    "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"
    ]
)
/**
 * It shares the Logger, Json and UserProfileFlowUseCase entries with ActivityFeedRepositoryImpl
 * but lists no FeedCache, ActivityDtoMapper or qualified CoroutineScope.
 */
class _KSP_ComAlvirenMclarenDataApisFeedRepositoryClubRepositoryImpl
