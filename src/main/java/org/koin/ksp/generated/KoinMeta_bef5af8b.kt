/*
 * Registers a push token provider implementation under its own module tag, exposed as
 * PushTokenProvider and taking a Logger as its logger parameter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["com.alviren.mclaren.data.toolkit.notifications.PushTokenProvider"],
    moduleTagId = "sare5:ComAlvirenMclarenFirebaseImplDiFirebaseModule",
    value = "com.alviren.mclaren.firebase.impl.FirebasePushTokenProvider",
    dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"]
)
val _KSP_ComAlvirenMclarenDataToolkitNotificationsPushTokenProvider = Unit
