/*
 * Keeps one saved language per project in its own shared-preferences file, keyed by the fixed
 * prefix plus the project id. getSavedLocale falls back to the device default when nothing is
 * stored, and clearSavedLocale brings back that fallback.
 */
package co.evrato.sdk.interactkit.util

import android.content.Context
import co.evrato.sdk.common.utils.SharedPrefsImpl
import java.util.Locale

object LocalisationSharedPrefs {

    private const val localisationShPrefs = "shpref_localisation_evrato_sdk"
    private const val localeKey = "language_"

    fun clearSavedLocale(context: Context, projectId: String) {
        SharedPrefsImpl(context, localisationShPrefs).remove("$localeKey$projectId")
    }

    fun getSavedLocale(context: Context, projectId: String): Locale {
        val savedLocale =
            SharedPrefsImpl(context, localisationShPrefs).read("$localeKey$projectId")

        return if (savedLocale.isNullOrEmpty()) {
            Locale.getDefault()
        } else {
            Locale(savedLocale)
        }
    }

    fun saveLocale(context: Context, locale: Locale, projectId: String) {
        // Only the language code is stored, so country and variant are lost: saving Locale("de",
        // "AT") reads back as Locale("de").
        SharedPrefsImpl(context, localisationShPrefs).write("$localeKey$projectId", locale.language)
    }
}
