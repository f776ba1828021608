// Stand-in for firebase-config (FirebaseRemoteConfigValue), which isn't served here: a value read through FirebaseRemoteConfig.getValue.
package com.google.firebase.remoteconfig

/** Where the value comes from: one of FirebaseRemoteConfig's VALUE_SOURCE_ constants. */
interface FirebaseRemoteConfigValue {
    /**
     * Only the source is given here, while the real interface also reads the value as a string,
     * boolean, long, double or byte array.
     */
    val source: Int
}
