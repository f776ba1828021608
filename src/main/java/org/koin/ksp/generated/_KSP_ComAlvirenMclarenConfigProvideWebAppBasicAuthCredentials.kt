/*
 * Records for Koin that provideWebAppBasicAuthCredentials, in the same config module as the shop
 * providers, reads a ConfigRepository and is bound as WebAppBasicAuthCredentials.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideWebAppBasicAuthCredentials",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    binds = ["com.alviren.mclaren.domain.web.model.WebAppBasicAuthCredentials"]
)
public class _KSP_ComAlvirenMclarenConfigProvideWebAppBasicAuthCredentials
