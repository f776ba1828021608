/*
 * Records for Koin that provideShopQueryParams sits in the config module, needs a ConfigRepository
 * named repository, and is bound as ShopQueryParams.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideShopQueryParams",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    binds = ["com.alviren.mclaren.domain.shop.model.ShopQueryParams"]
)
public class _KSP_ComAlvirenMclarenConfigProvideShopQueryParams
