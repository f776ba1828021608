/*
 * provideAppLinkScheme turns ConfigRepository into an AppDeepLinkScheme in the s00cdq module; the
 * wrapper type, not a qualifier, keeps this value apart from the others.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAppLinkScheme",
    binds = ["com.alviren.mclaren.application.AppDeepLinkScheme"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideAppLinkScheme
