/*
 * Records for Koin that NotificationStateSyncInitializer, in the app module, is a SelfInitializing
 * built from the concrete BloomreachNotificationsImpl, a PlatformPermissionChecker, a Logger and
 * the ApplicationScope coroutine scope.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "com.alviren.mclaren.bloomreach.NotificationStateSyncInitializer", moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", dependencies = arrayOf("bloomreachNotifications:com.alviren.mclaren.bloomreach.impl.BloomreachNotificationsImpl", "platformPermissionChecker:com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker", "logger:com.alviren.mclaren.domain.logger.Logger", "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"), binds = arrayOf("com.alviren.mclaren.startup.SelfInitializing"))
class _KSP_ComAlvirenMclarenBloomreachNotificationStateSyncInitializer {
}
