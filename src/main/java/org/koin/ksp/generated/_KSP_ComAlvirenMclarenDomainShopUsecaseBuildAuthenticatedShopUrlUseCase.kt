/*
 * Declares BuildAuthenticatedShopUrlUseCase in the default module with five dependencies: two auth
 * use cases, the shop base URL and basic-auth credentials, and a logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies = ["buildAuthenticatedUrlUseCase:com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase",
        "getSessionExchangeTokenUseCase:com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase",
        "shopBaseUrl:com.alviren.mclaren.domain.shop.model.ShopBaseUrl",
        "shopBasicAuthCredentials:com.alviren.mclaren.domain.shop.model.ShopBasicAuthCredentials",
        "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.domain.shop.usecase.BuildAuthenticatedShopUrlUseCase")
/**
 * With no binds entry, lookups go through this class type alone.
 */
class _KSP_ComAlvirenMclarenDomainShopUsecaseBuildAuthenticatedShopUrlUseCase
