/*
 * Declares PermissionRepositoryImpl in DefaultModule, bound to PermissionRepository and built from
 * a KeyValueStorage, the same storage type the onboarding and feature-flag definitions take.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.permissions.PermissionRepositoryImpl",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["keyValueStorage:com.alviren.mclaren.data.datastore.KeyValueStorage"],
    binds = ["com.alviren.mclaren.domain.permissions.repository.PermissionRepository"])
class _KSP_ComAlvirenMclarenDataPermissionsPermissionRepositoryImpl {}
