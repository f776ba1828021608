/*
 * An empty class whose annotation tells Koin that provideShopEnvUrl, in the config module, needs a
 * ConfigRepository and is bound as ShopBaseUrl.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideShopEnvUrl",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    binds = ["com.alviren.mclaren.domain.shop.model.ShopBaseUrl"]
)
public class _KSP_ComAlvirenMclarenConfigProvideShopEnvUrl
