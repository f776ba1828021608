/*
 * Declares BuildAuthenticatedWebAppUrlUseCase in the web domain module. It takes the same two auth
 * use cases and logger as the shop URL use cases, but uses the web app base URL and credentials in
 * their place.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies = ["buildAuthenticatedUrlUseCase:com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase",
        "getSessionExchangeTokenUseCase:com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase",
        "webAppBaseUrl:com.alviren.mclaren.domain.web.model.WebAppBaseUrl",
        "webAppBasicAuthCredentials:com.alviren.mclaren.domain.web.model.WebAppBasicAuthCredentials",
        "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "ri1cqx:ComAlvirenMclarenDomainWebDiWebDomainModule", value = "com.alviren.mclaren.domain.web.usecase.BuildAuthenticatedWebAppUrlUseCase")
class _KSP_ComAlvirenMclarenDomainWebUsecaseBuildAuthenticatedWebAppUrlUseCase
