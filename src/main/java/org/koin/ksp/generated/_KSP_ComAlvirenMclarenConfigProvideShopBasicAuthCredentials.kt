/*
 * provideShopBasicAuthCredentials builds a ShopBasicAuthCredentials model from ConfigRepository in
 * the s00cdq module; it binds a domain model type rather than a di wrapper or a qualified String.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideShopBasicAuthCredentials",
    binds = ["com.alviren.mclaren.domain.shop.model.ShopBasicAuthCredentials"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideShopBasicAuthCredentials
