/*
 * Records for Koin that provideWebEnvUrl in the config module needs a ConfigRepository and is
 * bound as WebAppBaseUrl.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.config.provideWebEnvUrl",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule",
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    binds = ["com.alviren.mclaren.domain.web.model.WebAppBaseUrl"]
)
public class _KSP_ComAlvirenMclarenConfigProvideWebEnvUrl
