/*
 * A Gson model of a project's listings; JSON keys map to the fields through SerializedName.
 * JvmField keeps Kotlin from generating a getEventsData getter that would clash with the copying
 * one. ProjectSettings holds its delays and times as plain second counts.
 */
package co.evrato.sdk.interactkit.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * A project's listings document: its settings, its events and extensions, and its custom fields
 * by language.
 */
class Listings(
    @SerializedName("project") val projectSettings: ProjectSettings,
    @SerializedName("events") @JvmField val eventsData: ArrayList<Event>,
    val extensions: Map<String, List<Asset>> = emptyMap(),
    val fields: HashMap<String, HashMap<String, Any>>? = null,
) {
    /** A new list of the listed events, so a project holding it doesn't share this one. */
    fun getEventsData(): ArrayList<Event> = ArrayList(eventsData)
}

/**
 * A project's settings; times are in seconds.
 */
class ProjectSettings(
    val id: String,
    val embed: String,
    @SerializedName("app_setup_digest") val appSetupDigest: String,
    @SerializedName("history_ignore") val historyIgnore: Long,
    val locales: List<ProjectLocale>,
    @SerializedName("localisation_supported") val isLocalisationSupported: Boolean,
    @SerializedName("sync_default_delay") val syncDefaultDelay: Long,
    @SerializedName("sync_max_delay") val syncMaxDelay: Long,
    @SerializedName("event_extra_time") val eventExtraTime: Long,
)

/** One of a project's languages. */
class ProjectLocale(
    private val code: String,
    @SerializedName("default") val isDefault: Boolean,
) {
    /**
     * A new Locale is built from the stored code on each read; for example, "en" gives English
     * with no country.
     */
    val locale: Locale
        get() = Locale(code)
}
