package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Binds a repository from the zalbetec domain package, unlike its siblings, yet it sits under
 * the feed network module tag. It needs both a page mapper and a session mapper.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.feed.repository.ZalbeTecRepositoryImpl",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = ["remote:com.alviren.mclaren.data.apis.feed.remote.ZalbeTecRemoteDataSource",
        "mapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecMapper",
        "sessionMapper:com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionMapper",
        "allActivitiesDtoMapper:com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json"],
    binds = ["com.alviren.mclaren.domain.zalbetec.repository.ZalbeTecRepository"])
class _KSP_ComAlvirenMclarenDataApisFeedRepositoryZalbeTecRepositoryImpl {}
