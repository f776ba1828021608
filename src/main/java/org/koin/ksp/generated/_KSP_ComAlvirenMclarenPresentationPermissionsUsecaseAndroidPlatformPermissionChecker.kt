/*
 * Empty marker class whose Koin metadata registers the Android permission checker as the
 * PlatformPermissionChecker binding in the permissions module, with an Android Context as its
 * dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.presentation.permissions.usecase.AndroidPlatformPermissionChecker", binds=["com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker"], moduleTagId="v0o743:ComAlvirenMclarenPresentationPermissionsDiPermissionsModule", dependencies=["context:android.content.Context"])
internal class _KSP_ComAlvirenMclarenPresentationPermissionsUsecaseAndroidPlatformPermissionChecker
