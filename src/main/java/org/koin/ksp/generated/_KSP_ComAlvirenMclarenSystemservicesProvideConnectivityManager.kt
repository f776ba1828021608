/*
 * Koin metadata for provideConnectivityManager, which is bound as ConnectivityManager in the
 * system services module and needs an Android Context.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.systemservices.provideConnectivityManager", binds=["android.net.ConnectivityManager"], moduleTagId="cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule", dependencies=["context:android.content.Context"])
internal class _KSP_ComAlvirenMclarenSystemservicesProvideConnectivityManager
