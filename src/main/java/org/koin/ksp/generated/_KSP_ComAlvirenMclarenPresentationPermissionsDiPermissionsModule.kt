/*
 * Marks PermissionsModule, id v0o743, the module that PermissionViewModel's definition is tagged
 * with.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "v0o743", value =
    "com.alviren.mclaren.presentation.permissions.di.PermissionsModule")
class _KSP_ComAlvirenMclarenPresentationPermissionsDiPermissionsModule
