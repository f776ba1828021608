/*
 * Koin metadata for provideNotificationManager, which is bound as NotificationManager in the
 * system services module and needs an Android Context.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.systemservices.provideNotificationManager", binds=["android.app.NotificationManager"], moduleTagId="cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule", dependencies=["context:android.content.Context"])
internal class _KSP_ComAlvirenMclarenSystemservicesProvideNotificationManager
