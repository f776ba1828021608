package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Preferences edit action that sets [key] to a specified [value].
 *
 * @constructor Creates a new instance.
 *
 * @param key [Preferences.Key] to set.
 *
 * @param value New value.
 */
class SetValueAction<T>(
    val key: Preferences.Key<T>,
    val value: T,
) : suspend (MutablePreferences) -> Unit {

    /**
     * Overwrites any existing value for key; Preferences.Key<T> keeps value matching the key's
     * type.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
