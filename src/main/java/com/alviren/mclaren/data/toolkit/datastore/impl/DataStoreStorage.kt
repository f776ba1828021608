/*
 * Implements KeyValueStorage on a Preferences DataStore and supports only Boolean, Int, Long,
 * Float and String values. Each operation maps a Kotlin class to the typed preferences key of that
 * name. Any other class throws IllegalArgumentException before the DataStore is touched. Because
 * key type comes from the caller's class, writers and readers of one key must agree on that class.
 * Reads take a single snapshot, while writes and removals go through edit.
 */
package com.alviren.mclaren.data.toolkit.datastore.impl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alviren.mclaren.data.datastore.KeyValueStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.reflect.KClass

class DataStoreStorage(private val dataStore: DataStore<Preferences>) : KeyValueStorage {
	override suspend fun <T : Any> get(key: String, clazz: KClass<T>): T? {
		// get and remove take the key type from the clazz argument, because a null result carries
		// no type of its own.
		val preferencesKey =
			when (clazz) {
				Boolean::class -> booleanPreferencesKey(key)
				Int::class -> intPreferencesKey(key)
				Long::class -> longPreferencesKey(key)
				Float::class -> floatPreferencesKey(key)
				String::class -> stringPreferencesKey(key)
				else -> throw IllegalArgumentException("Unsupported preference type: ${clazz.simpleName}")
			}

		// first() reads the current Preferences once instead of observing changes, and an absent
		// key yields null.
		@Suppress("UNCHECKED_CAST")
		return dataStore.data
			.map { preferences ->
				preferences[preferencesKey as Preferences.Key<T>]
			}
			.first()
	}

	override suspend fun <T : Any> remove(key: String, clazz: KClass<T>) {
		val preferencesKey =
			when (clazz) {
				Boolean::class -> booleanPreferencesKey(key)
				Int::class -> intPreferencesKey(key)
				Long::class -> longPreferencesKey(key)
				Float::class -> floatPreferencesKey(key)
				String::class -> stringPreferencesKey(key)
				else -> throw IllegalArgumentException("Unsupported preference type: ${clazz.simpleName}")
			}

		@Suppress("UNCHECKED_CAST")
		dataStore.edit {
			it.remove(preferencesKey as Preferences.Key<T>)
		}
	}

	override suspend fun <T : Any> set(key: String, value: T) {
		val preferencesKey =
			when (value::class) {
				Boolean::class -> booleanPreferencesKey(key)
				Int::class -> intPreferencesKey(key)
				Long::class -> longPreferencesKey(key)
				Float::class -> floatPreferencesKey(key)
				String::class -> stringPreferencesKey(key)
				else ->
					throw IllegalArgumentException(
						"Unsupported preference type: ${value::class.simpleName}",
					)
			}

		@Suppress("UNCHECKED_CAST")
		dataStore.edit {
			it[preferencesKey as Preferences.Key<T>] = value
		}
	}
}
