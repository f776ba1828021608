/*
 * Koin metadata for the function that supplies ActivityManager in the system services module, with
 * an Android Context as its dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.systemservices.provideActivityManager", binds=["android.app.ActivityManager"], moduleTagId="cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule", dependencies=["context:android.content.Context"])
internal class _KSP_ComAlvirenMclarenSystemservicesProvideActivityManager
