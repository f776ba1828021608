/*
 * Records for Koin that BloomreachSdkInitializerImpl, in BloomreachModule, is built from a
 * Context, a BloomreachConfigurationProvider and a Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * It is bound as BloomreachSdkInitializer, the type that both BloomreachInitializer and
 * BloomreachAnalyticsImpl list as sdkInitializer. Resolving it also pulls in the seven-value
 * configuration provider.
 */
@MetaDefinition(value = "com.alviren.mclaren.bloomreach.impl.BloomreachSdkInitializerImpl", moduleTagId = "8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", dependencies = arrayOf("context:android.content.Context", "configurationProvider:com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProvider", "logger:com.alviren.mclaren.domain.logger.Logger"), binds = arrayOf("com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer"))
class _KSP_ComAlvirenMclarenBloomreachImplBloomreachSdkInitializerImpl {
}
