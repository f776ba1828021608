/*
 * Merges values from a SharedPreferencesView into a DataStore Preferences snapshot, giving values
 * already in the snapshot priority over the shared preferences. Each remaining value is stored
 * under a typed key chosen from its runtime type.
 */
package app.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanKey
import androidx.datastore.preferences.core.floatKey
import androidx.datastore.preferences.core.intKey
import androidx.datastore.preferences.core.longKey
import androidx.datastore.preferences.core.stringKey
import androidx.datastore.preferences.core.stringSetKey

object PreferencesMigration {
    // Copies every shared preference whose key is not yet in [preferences] into a new snapshot.
    suspend fun migrate(view: SharedPreferencesView, preferences: Preferences): Preferences {
        val migratedPreferencesNames = preferences.asMap().keys.map {
            it.name
        }
        // Matching is by name only, so a shared value whose name already exists under another type
        // is skipped; for example, with view {a=1, b=true} and snapshot holding a, only b is
        // copied.
        val remainingSharedPreferencesToMigrate = view.all.filterNot {
            it.key in migratedPreferencesNames
        }
        // Writes go to a mutable copy, and the input snapshot is left unchanged.
        return preferences.toMutablePreferences().also { keyScheme ->
            remainingSharedPreferencesToMigrate.forEach {
                val key = it.key
                // A value matching no branch, such as null, is not copied.
                when (val value = it.value) {
                    is Boolean -> keyScheme[booleanKey(key)] = value
                    is Float -> keyScheme[floatKey(key)] = value
                    is Int -> keyScheme[intKey(key)] = value
                    is Long -> keyScheme[longKey(key)] = value
                    is String -> keyScheme[stringKey(key)] = value
                    is Set<*> -> keyScheme[stringSetKey(key)] =
                        value as Set<String>
                }
            }
        }.toPreferences()
    }
}
