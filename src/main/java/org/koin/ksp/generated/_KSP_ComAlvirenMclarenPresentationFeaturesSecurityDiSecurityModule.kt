/*
 * Marks SecurityModule, id v8fqj0, the module that SecurityViewModel's definition is tagged with.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "v8fqj0", value =
    "com.alviren.mclaren.presentation.features.security.di.SecurityModule")
class _KSP_ComAlvirenMclarenPresentationFeaturesSecurityDiSecurityModule
