/*
 * Records that NetworkConnectivityObserver, in the app module, is bound as the domain
 * ConnectivityObserver and takes both the ConnectivityStatusProvider recorded beside it and a
 * ConnectivityManager.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.connectivity.NetworkConnectivityObserver",
    moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule",
    dependencies = [
        "statusProvider:com.alviren.mclaren.connectivity.ConnectivityStatusProvider",
        "connectivityManager:android.net.ConnectivityManager"
    ],
    binds = ["com.alviren.mclaren.domain.connectivity.ConnectivityObserver"]
)
public class _KSP_ComAlvirenMclarenConnectivityNetworkConnectivityObserver
