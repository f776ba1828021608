/*
 * Starts Firebase Remote Config during app startup: it applies default settings, then fetches and
 * activates values without waiting on either task, and returns a marker token.
 */
package com.alviren.mclaren.remoteconfig

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class FirebaseRemoteConfigInitializer : Initializer<FirebaseRemoteConfigInitializer.Token> {

    override fun create(context: Context): Token =
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(remoteConfigSettings {})
            fetchAndActivate()
        }.run { Token }

    /**
     * Has no prerequisite initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()

    object Token
}
