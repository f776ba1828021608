/*
 * Records ConsentSdkInitializer in the app module, which takes a ConsentInitializer and is bound
 * as SelfInitializing so it can be requested by that startup type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.consent.ConsentSdkInitializer",
    moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule",
    dependencies = ["consentInitializer:com.alviren.mclaren.consent.ConsentInitializer"],
    binds = ["com.alviren.mclaren.startup.SelfInitializing"]
)
public class _KSP_ComAlvirenMclarenConsentConsentSdkInitializer
