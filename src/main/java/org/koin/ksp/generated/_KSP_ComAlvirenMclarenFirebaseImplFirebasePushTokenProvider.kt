/*
 * Binds FirebasePushTokenProvider to PushTokenProvider within the Firebase module; its only
 * dependency is a Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.data.toolkit.notifications.PushTokenProvider"], dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "sare5:ComAlvirenMclarenFirebaseImplDiFirebaseModule", value = "com.alviren.mclaren.firebase.impl.FirebasePushTokenProvider")
class _KSP_ComAlvirenMclarenFirebaseImplFirebasePushTokenProvider
