/*
 * Records for Koin that BloomreachPushNotificationHandler, in BloomreachModule, is built from a
 * Context, the platform NotificationManager and a Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Because it is bound as PushNotificationHandler, it fills the pushNotificationHandler dependency
 * of BloomreachNotificationsImpl.
 */
@MetaDefinition(value = "com.alviren.mclaren.bloomreach.impl.BloomreachPushNotificationHandler", moduleTagId = "8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", dependencies = arrayOf("context:android.content.Context", "notificationManager:android.app.NotificationManager", "logger:com.alviren.mclaren.domain.logger.Logger"), binds = arrayOf("com.alviren.mclaren.data.toolkit.notifications.PushNotificationHandler"))
class _KSP_ComAlvirenMclarenBloomreachImplBloomreachPushNotificationHandler {
}
