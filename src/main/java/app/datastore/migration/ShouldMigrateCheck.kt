package app.datastore.migration

import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences

/**
 * Returns true if all keys are to be migrated, or if **some** keys in [keysToMigrate] are
 * not present in [currentData].
 */
class ShouldMigrateCheck(private val keysToMigrate: Set<String>) {
    suspend operator fun invoke(currentData: Preferences): Boolean {
        val currentList = currentData.asMap().keys.map { it.name }
        return when {
            // This is an identity check: only the MIGRATE_ALL_KEYS instance itself means all keys.
            // An empty set yields false.
            keysToMigrate === MIGRATE_ALL_KEYS -> true
            else -> keysToMigrate.any { it !in currentList }
        }
    }
}
