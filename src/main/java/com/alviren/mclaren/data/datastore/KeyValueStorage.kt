/*
 * Suspend-based store of typed values by string key, read and removed with an explicit class.
 */
package com.alviren.mclaren.data.datastore

import kotlin.reflect.KClass

interface KeyValueStorage {
    suspend fun <T : Any> get(key: String, clazz: KClass<T>): T?
    suspend fun <T : Any> set(key: String, value: T)
    suspend fun <T : Any> remove(key: String, clazz: KClass<T>)
}
