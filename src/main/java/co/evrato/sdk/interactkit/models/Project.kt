package co.evrato.sdk.interactkit.models

import android.annotation.SuppressLint
import android.content.Context
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.interactkit.RetrievalMode
import co.evrato.sdk.interactkit.data.ProjectUpdateListener
import co.evrato.sdk.interactkit.util.LocalisationSharedPrefs
import co.evrato.sdk.interactkit.util.Misc
import co.evrato.sdk.interactkit.util.ProjectLocalisation
import java.util.Locale

/**
 * Project is a reference to a remote InteractKit project and provides access to its events
 *
 * ```
 * // fetch project from the cloud
 * val project =  ProjectLoader.load()
 *
 * // get list of all events included in project
 * project.getEvents {
 *     it.onSuccess {
 *         events -> adapter.add(events) }
 *             .onFailure { error -> throw(error) }
 * }
 * // get event which belongs to project by id
 * project.getEvent("event-id") {
 * it.onSuccess { event -> adapter.add(event) }
 *     .onFailure { error -> throw(error) }
 *
 * }
 *
 * // get list of available locales for the current project
 * project.getAvailableLocales()
 *
 * // set currently active locale for the project
 * project.setLocale(context, locale)
 *
 * ```
 *
 */
@SuppressLint("LogConditional")
class Project(_listings: Listings) {

    var listings: Listings = _listings
        private set

    /**
     * App setup info
     */
    internal var appSetupDigest: String
        private set

    /**
     * Provides event publishing until the date of the event start + historyIgnore
     */
    internal val historyIgnore: Long
        get() = listings.projectSettings.historyIgnore.takeIf { e -> e >= 0 }
            ?: defaultHistoryIgnore

    /**
     * Project's id
     */
    val id: String
        get() = listings.projectSettings.id

    /**
     * List of the project's languages
     */
    internal val projectLocales: List<ProjectLocale>
        get() = listings.projectSettings.locales

    /**
     * Project's embed endpoint
     */
    val embed: String
        get() = Misc.fixUrl(rawEmbed)

    /**
     * Fields for the project
     */
    val fields: HashMap<String, Any>
        get() {
            // Falls back from the current language's bucket to the "all" bucket, then to an empty
            // map. With currentLocale "fr" and no "fr" key, the "all" fields are returned.
            return (_fields[currentLocale.language] ?: _fields[localeAll.language]) ?: hashMapOf()
        }

    private var _fields: HashMap<String, HashMap<String, Any>> = hashMapOf()

    private var rawEmbed: String

    val extensions: Map<String, List<Asset>>
        get() = listings.extensions

    internal var events: ArrayList<Event> = arrayListOf()
        private set

    /** Currently selected language */
    var currentLocale = localeAll
        internal set

    private val listeners: MulticastListener<ProjectUpdateListener> = MulticastListener()

    /** @suppress */
    internal var listingsAreReady: Boolean = false

    internal val syncDefaultDelay: Long
        get() = listings.projectSettings.syncDefaultDelay

    internal val syncMaxDelay: Long
        get() = listings.projectSettings.syncMaxDelay

    internal val eventExtraTime: Long
        get() = listings.projectSettings.eventExtraTime

    /**
     * checks is localisaiton enabled for the current project
     * @return isLocalisationSupported true - if localisation supported, false otherwise
     */
    fun isLocalisationSupported() = listings.projectSettings.isLocalisationSupported

    /**
     * Returns list of available localee for the current project
     * @return list of [Locale] available for the current project
     */
    fun getAvailableLocales(): List<Locale> {
        val list: MutableList<Locale> = mutableListOf()
        projectLocales.forEach {
            if (it.isDefault) {
                // The default locale is moved to the front and the rest keep their order. If
                // several are marked default, the last one seen ends up first.
                list.add(index = 0, element = it.locale)
            } else {
                list.add(it.locale)
            }
        }
        return list
    }



    /**
     * Embed and digest are copied here, so update must refresh them too.
     */
    init {
        rawEmbed = listings.projectSettings.embed
        appSetupDigest = listings.projectSettings.appSetupDigest
    }

    /**
     * Retrieves information about specified event
     * @param id event id
     * @param completion callback [Result]<Event> will be supplied with Event if succeeds
     * or  exception which describes an issue if not
     */
    fun getEvent(id: String, completion: (Result<Event>) -> Unit) {
        // The id must match exactly, case included. If ids repeat, the first event in the list
        // wins.
        val event = events.firstOrNull { it.id.contentEquals(id) }
        if (event != null) {
            completion(Result.success(event))
        } else {
            completion(Result.failure(Throwable("No such event found!")))
        }
    }

    /**
     * Retrieve list of all events for the current project
     * @param completion callback [Result]> will be supplied with ArrayList of events
     * if succeeds or  exception which describes an issue if not
     */
    fun getEvents(completion: (Result<ArrayList<Event>>) -> Unit) {
        // Hands over the live list rather than a copy, so later add and remove calls show through
        // it.
        completion(Result.success(events))
    }

    /**
     * set locale to current project
     * @param context instance of the context
     * @param locale [Locale]
     */
    fun setLocale(context: Context, locale: Locale) {
        // The best match from the project's list becomes current, but the requested locale is what
        // gets saved.
        currentLocale = ProjectLocalisation.selectPreferredForLocale(getAvailableLocales(), locale)
        events.forEach { e -> e.locale = currentLocale }
        LocalisationSharedPrefs.saveLocale(context, locale, id)
    }

    /**
     * reset current locale to default
     * @param context instance of the context
     */
    fun resetLocale(context: Context) {
        LocalisationSharedPrefs.clearSavedLocale(context, id)
        // The saved choice is cleared before it is read back, so the read no longer sees the
        // earlier choice.
        setLocale(context, LocalisationSharedPrefs.getSavedLocale(context, id))
    }

    /** @suppress */
    internal fun setLocale(context: Context) {
        setLocale(context, LocalisationSharedPrefs.getSavedLocale(context, id))
    }

    /**
     * set the fields for project
     * @param fields
     */
    internal fun setFields(fields: HashMap<String, HashMap<String, Any>>) {
        this._fields = fields
    }

    /** @suppress */
    internal fun updateFields(fields: HashMap<String, HashMap<String, Any>>?) {
        // A null map leaves the fields unchanged and fires no callback.
        fields?.let { newFields ->
            setFields(newFields)
            listeners { it.onProjectFieldsUpdated(this@Project) }
        }
    }

    /**
     * @suppress
     */
    internal fun set(events: ArrayList<Event>) {
        // Every event gets the current locale before the list is replaced. Unlike add, no listener
        // is notified here.
        events.forEach { it.locale = currentLocale }
        this.events = events
    }

    /**
     * @suppress
     */
    internal fun add(event: Event) {
        // Duplicates are found by equals and skipped without a callback.
        if (events.contains(event)) return
        event.locale = currentLocale
        events.add(event)
        listeners { it.onEventPublished(this@Project, event) }
    }

    /**
     * @suppress
     */
    internal fun remove(event: Event) {
        events.remove(event)
        // Listeners are notified even when the event was not in the list.
        listeners { it.onEventRemoved(this@Project, event) }
    }

    /**
     * @suppress
     */
    internal fun remove(events: ArrayList<Event>) {
        events.forEach { remove(it) }
    }

    /**
     * @suppress
     */
    internal fun add(events: ArrayList<Event>) {
        events.forEach { add(it) }
    }

    /** Add an interface for managing project events */
    fun add(listener: ProjectUpdateListener) {
        listeners.add(listener)
    }

    /** Remove listener for project events */
    fun remove(listener: ProjectUpdateListener) {
        listeners.remove(listener)
    }

    internal var mode = RetrievalMode.LIVE

    /** @suppress */
    internal fun update(listings: Listings) {
        rawEmbed = listings.projectSettings.embed
        appSetupDigest = listings.projectSettings.appSetupDigest
        // Getters such as id, historyIgnore and the sync delays read the new listings at once.
        // Events and fields are left as they were.
        this.listings = listings
    }

    companion object {
        /**
         * Used when the project's historyIgnore is negative.
         */
        const val defaultHistoryIgnore = 30L
        /**
         * Starting value of currentLocale and the fallback key for fields.
         */
        val localeAll = Locale("all")
    }
}
