/*
 * Records ShopViewModel in ShopModule with no extra bindings, unlike the MVI view models. Besides
 * a URL use case, the profile flow, a logger and analytics, it needs a ProductParams nested in
 * ShopViewModel and a ShopQueryParams.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies = ["buildShopUrlUseCase:com.alviren.mclaren.domain.shop.usecase.BuildShopUrlUseCase",
    "productParams:com.alviren.mclaren.presentation.features.shop.ShopViewModel.ProductParams",
    "analytics:com.alviren.mclaren.domain.analytics.Analytics",
    "shopQueryParams:com.alviren.mclaren.domain.shop.model.ShopQueryParams",
    "logger:com.alviren.mclaren.domain.logger.Logger",
    "userProfileUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"], moduleTagId = "we064o:ComAlvirenMclarenPresentationFeaturesShopDiShopModule", value = "com.alviren.mclaren.presentation.features.shop.ShopViewModel")
class _KSP_ComAlvirenMclarenPresentationFeaturesShopShopViewModel
