/*
 * Registers DynamicPageRepositoryImpl with Koin under the feed network module tag, listing each
 * constructor dependency by parameter name and type and the DynamicPageRepository interface it is
 * bound to.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency entry reads "parameterName:fullyQualifiedType". Only the remote data source
 * differs from the RacingRepositoryImpl list.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.DynamicPageRepositoryImpl",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = ["remote:com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource",
        "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json"],
    binds = ["com.alviren.mclaren.domain.feed.repository.DynamicPageRepository"])
class _KSP_ComAlvirenMclarenDataApisFeedRepositoryDynamicPageRepositoryImpl {}
