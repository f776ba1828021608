/*
 * Deletes one key's entry while preferences are being edited.
 */
package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Preferences edit action that removes [key].
 */
class RemoveKeyAction(
    val key: Preferences.Key<*>,
) : suspend (MutablePreferences) -> Unit {

    /**
     * Its signature matches the transform that DataStore's edit call takes.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(key)
    }
}
