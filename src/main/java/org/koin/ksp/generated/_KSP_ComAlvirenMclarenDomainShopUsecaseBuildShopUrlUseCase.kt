/*
 * Declares BuildShopUrlUseCase in the default module. Its dependency names, types and order match
 * BuildAuthenticatedShopUrlUseCase exactly.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies = ["buildAuthenticatedUrlUseCase:com.alviren.mclaren.domain.auth.usecase.BuildAuthenticatedUrlUseCase",
        "getSessionExchangeTokenUseCase:com.alviren.mclaren.domain.auth.usecase.GetSessionExchangeTokenUseCase",
        "shopBaseUrl:com.alviren.mclaren.domain.shop.model.ShopBaseUrl",
        "shopBasicAuthCredentials:com.alviren.mclaren.domain.shop.model.ShopBasicAuthCredentials",
        "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.domain.shop.usecase.BuildShopUrlUseCase")
/**
 * Like its authenticated sibling, it declares no extra bound types.
 */
class _KSP_ComAlvirenMclarenDomainShopUsecaseBuildShopUrlUseCase
