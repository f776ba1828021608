package com.alviren.mclaren.presentation.permissions.usecase

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker
import com.alviren.mclaren.domain.permissions.model.PermissionGroup
import org.koin.core.annotation.Single

/**
 * Implementación Android del checker de estado de permisos.
 *
 * Consulta el estado real usando [ContextCompat.checkSelfPermission].
 *
 * Un grupo se considera concedido solo si TODOS sus permisos están concedidos.
 * Un grupo sin permisos se considera concedido.
 */
@Single(binds = [PlatformPermissionChecker::class])
class AndroidPlatformPermissionChecker(
    private val context: Context,
) : PlatformPermissionChecker {

    override fun checkStatus(permissionGroup: PermissionGroup): Boolean {
        // all() on an empty list already yields true. This return only makes the rule for an empty
        // group explicit.
        if (permissionGroup.permissions.isEmpty()) return true

        // A single missing permission makes the whole group count as denied. Each permission's
        // current state is read on every call, with no caching.
        return permissionGroup.permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
        }
    }
}
