// Stand-in for firebase-config (FirebaseRemoteConfigSettings), which isn't served here: the settings a config instance is given.
package com.google.firebase.remoteconfig

/**
 * Settings for [FirebaseRemoteConfig.setConfigSettingsAsync]. The fetch interval is kept as given;
 * with no remote server here, no fetch is throttled by it.
 */
class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
) {
    class Builder {
        private var minimumFetchIntervalInSeconds: Long = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder {
            // Any value is taken here, while the real builder throws IllegalArgumentException for
            // a negative interval.
            minimumFetchIntervalInSeconds = duration
            return this
        }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }

    private companion object {
        /** Twelve hours, the library's default. */
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12L * 60 * 60
    }
}
