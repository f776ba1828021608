/*
 * Empty marker class whose MetaModule records id liqr6k for PermissionDomainModule, the id its
 * definitions would carry in moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
	id = "liqr6k",
	value = "com.alviren.mclaren.domain.permissions.di.PermissionDomainModule",
)
public class _KSP_ComAlvirenMclarenDomainPermissionsDiPermissionDomainModule
