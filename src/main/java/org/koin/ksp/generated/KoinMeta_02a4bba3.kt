/*
 * Records PermissionRepositoryImpl bound as PermissionRepository in the default module tag, built
 * from a KeyValueStorage. The Unit property only carries the annotation.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.alviren.mclaren.data.permissions.PermissionRepositoryImpl", binds = ["com.alviren.mclaren.domain.permissions.repository.PermissionRepository"], moduleTagId = "g9ryox:DefaultModule", dependencies = ["keyValueStorage:com.alviren.mclaren.data.datastore.KeyValueStorage"])
val _KSP_ComAlvirenMclarenDomainPermissionsRepositoryPermissionRepository: Unit
    get() = Unit
