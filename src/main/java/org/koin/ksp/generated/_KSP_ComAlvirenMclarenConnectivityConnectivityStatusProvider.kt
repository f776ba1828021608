/*
 * Records that ConnectivityStatusProvider belongs to the app module and is built from an Android
 * ConnectivityManager, with no extra binds.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.connectivity.ConnectivityStatusProvider",
    moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule",
    dependencies = ["connectivityManager:android.net.ConnectivityManager"]
)
public class _KSP_ComAlvirenMclarenConnectivityConnectivityStatusProvider
