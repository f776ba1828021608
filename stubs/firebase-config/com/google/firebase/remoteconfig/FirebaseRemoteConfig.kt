// Stand-in for firebase-config (FirebaseRemoteConfig), which isn't served here: defaults and activated values held in memory.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

/**
 * One instance per process, as with the real library. There is no remote server here, so a fetch
 * brings nothing new: activation keeps the values the instance already has, and every getter reads
 * the activated value first, then the default set through [setDefaultsAsync], then the type's
 * static default ("", false, 0, 0.0).
 */
class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()
    private val activated = ConcurrentHashMap<String, String>()

    @Volatile
    private var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    /**
     * Completes at once with false: nothing was fetched, so no new values were activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * The settings are only stored here and nothing reads them, while the real library applies
     * them, such as the fetch interval, to later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult<Void>(null)
    }

    /**
     * Replaces the defaults with [defaults]; values are kept as strings, as the real library does.
     */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        val asStrings = defaults.mapValues { (_, value) ->
            if (value is ByteArray) String(value) else value.toString()
        }
        this.defaults.clear()
        this.defaults.putAll(asStrings)
        return Tasks.forResult<Void>(null)
    }

    fun getString(key: String): String = activated[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean =
        activated[key]?.let(::asBoolean) ?: defaults[key]?.let(::asBoolean) ?: DEFAULT_VALUE_FOR_BOOLEAN

    fun getLong(key: String): Long =
        activated[key]?.trim()?.toLongOrNull() ?: defaults[key]?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double =
        activated[key]?.trim()?.toDoubleOrNull() ?: defaults[key]?.trim()?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    /** Where the value for [key] comes from: the activated values, the defaults, or neither (the static value). */
    fun getValue(key: String): FirebaseRemoteConfigValue {
        val source = when {
            activated.containsKey(key) -> VALUE_SOURCE_REMOTE
            defaults.containsKey(key) -> VALUE_SOURCE_DEFAULT
            else -> VALUE_SOURCE_STATIC
        }
        return object : FirebaseRemoteConfigValue {
            override val source = source
        }
    }

    /** A value that is neither a true nor a false word counts as missing. */
    private fun asBoolean(value: String): Boolean? = when (value.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> null
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING: String = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN: Boolean = false
        const val DEFAULT_VALUE_FOR_LONG: Long = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE: Double = 0.0
        const val VALUE_SOURCE_STATIC: Int = 0
        const val VALUE_SOURCE_DEFAULT: Int = 1
        const val VALUE_SOURCE_REMOTE: Int = 2

        private val processInstance by lazy { FirebaseRemoteConfig() }

        /**
         * No FirebaseApp is needed here, while the real getInstance returns the instance for the
         * default FirebaseApp and throws IllegalStateException when that app has not been
         * initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = processInstance
    }
}
