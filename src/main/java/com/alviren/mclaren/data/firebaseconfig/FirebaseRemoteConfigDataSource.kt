/*
 * Reads Firebase Remote Config values through suspend getters that wait for the first
 * fetch-and-activate to end. The constructor starts that fetch once. Every getter awaits the same
 * deferred, so calls made before the fetch ends are held until it does.
 */
package com.alviren.mclaren.data.firebaseconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

import kotlinx.coroutines.CompletableDeferred

import org.koin.core.annotation.Single

@Single
class FirebaseRemoteConfigDataSource(
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
) {
    /**
     * Completed only once, by the fetch listener, and never reset, so only the first fetch makes
     * callers wait.
     */
    private val initDeferred = CompletableDeferred<Unit>()

    companion object {
        const val MIN_REQUIRED_VERSION = "android_min_required_version"
        const val LATEST_VERSION = "android_latest_version"
    }

    init {
        // The completion listener runs on failure as well as success, so a failed fetch still
        // releases waiting getters, which then read the currently active values.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            initDeferred.complete(Unit)
        }
    }

    private suspend fun awaitInit() {
        initDeferred.await()
    }

    suspend fun getString(key: String): String {
        awaitInit()
        return remoteConfig.getString(key)
    }

    suspend fun getBoolean(key: String): Boolean {
        awaitInit()
        return remoteConfig.getBoolean(key)
    }

    suspend fun getLong(key: String): Long {
        awaitInit()
        return remoteConfig.getLong(key)
    }

    suspend fun getDouble(key: String): Double {
        awaitInit()
        return remoteConfig.getDouble(key)
    }

    suspend fun getInt(key: String): Int {
        awaitInit()
        // The value is read as a Long and narrowed with toInt, which keeps the low 32 bits of
        // values outside the Int range.
        return remoteConfig.getLong(key).toInt()
    }

    suspend fun getValue(key: String): FirebaseRemoteConfigValue {
        awaitInit()
        return remoteConfig.getValue(key)
    }

}
