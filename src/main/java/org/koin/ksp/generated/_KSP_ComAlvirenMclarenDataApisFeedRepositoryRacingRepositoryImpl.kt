/*
 * Koin metadata for RacingRepositoryImpl in the feed network module: five constructor dependencies
 * and a binding to RacingRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Apart from the remote source, the mapper, profile use case, logger and Json types match the
 * DynamicPageRepositoryImpl definition.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.RacingRepositoryImpl",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = ["remote:com.alviren.mclaren.data.apis.feed.remote.RacingRemoteDataSource",
        "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json"],
    binds = ["com.alviren.mclaren.domain.feed.repository.RacingRepository"])
class _KSP_ComAlvirenMclarenDataApisFeedRepositoryRacingRepositoryImpl {}
