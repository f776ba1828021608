/*
 * A contract for storing, reading and removing string and boolean values by key; string reads are
 * nullable, boolean reads are not.
 */
package co.evrato.sdk.common.utils

import android.content.Context

/**
 * Key-value storage in one named preference file.
 */
interface SharedPrefs {
    val context: Context
    var sharedPreferences: String

    fun write(key: String, value: String)
    fun writeBoolean(key: String, value: Boolean)
    fun read(key: String): String?
    fun readBoolean(key: String): Boolean
    fun remove(key: String)
}
