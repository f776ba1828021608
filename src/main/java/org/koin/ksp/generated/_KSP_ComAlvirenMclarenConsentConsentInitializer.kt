/*
 * Records ConsentInitializer in the app module with four dependencies: the consent data source,
 * the configuration provider, a Logger, and a CoroutineScope that must carry the ApplicationScope
 * qualifier written after _Q_.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.consent.ConsentInitializer",
    moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule",
    dependencies = [
        "consentDataSource:com.alviren.mclaren.consent.api.ConsentDataSource",
        "configurationProvider:com.alviren.mclaren.consent.api.config.OneTrustConfigurationProvider",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"
    ]
)
public class _KSP_ComAlvirenMclarenConsentConsentInitializer
