// Stand-in for firebase-config (the remoteConfigSettings builder function), which isn't served here.
package com.google.firebase.remoteconfig

/** Builds [FirebaseRemoteConfigSettings] from the settings set in [init]. */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
