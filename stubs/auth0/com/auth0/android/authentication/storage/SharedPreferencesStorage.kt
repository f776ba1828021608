// Stand-in for the Auth0 Android SDK 3.x (not served here): storage in the app's private shared preferences.
package com.auth0.android.authentication.storage

import android.content.Context

/**
 * Keeps the values in one private shared preferences file of the app.
 */
class SharedPreferencesStorage(context: Context) : Storage {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun store(name: String, value: String?) {
        if (value == null) {
            remove(name)
        } else {
            preferences.edit().putString(name, value).apply()
        }
    }

    override fun retrieveString(name: String): String? = preferences.getString(name, null)

    override fun remove(name: String) {
        preferences.edit().remove(name).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "auth0_credentials_storage"
    }
}
