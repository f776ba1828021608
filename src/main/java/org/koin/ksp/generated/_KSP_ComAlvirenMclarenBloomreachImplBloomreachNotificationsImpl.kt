/*
 * Records for Koin that BloomreachNotificationsImpl, in BloomreachModule, is built from a push
 * token provider, a push handler, PushTokenStorage, a Logger and the ApplicationScope-qualified
 * CoroutineScope.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The PushTokenStorage it asks for is the concrete class, which matches that definition having no
 * binds entry.
 */
@MetaDefinition(value = "com.alviren.mclaren.bloomreach.impl.BloomreachNotificationsImpl", moduleTagId = "8070fn:ComAlvirenMclarenBloomreachImplDiBloomreachModule", dependencies = arrayOf("pushTokenProvider:com.alviren.mclaren.data.toolkit.notifications.PushTokenProvider", "pushNotificationHandler:com.alviren.mclaren.data.toolkit.notifications.PushNotificationHandler", "pushTokenStorage:com.alviren.mclaren.bloomreach.impl.PushTokenStorage", "logger:com.alviren.mclaren.domain.logger.Logger", "applicationScope:kotlinx.coroutines.CoroutineScope_Q_ComAlvirenMclarenDiApplicationScope"), binds = arrayOf("com.alviren.mclaren.dependencies.bloomreach.BloomreachNotifications"))
class _KSP_ComAlvirenMclarenBloomreachImplBloomreachNotificationsImpl {
}
