/*
 * A Gson model of a poll that also tracks the display language and the live results. The localised
 * getters pick the entry for the chosen language. update copies new server data over the old, and
 * merge rebuilds the results from raw vote counters.
 */
package co.evrato.sdk.interactkit.models.elements.internal

import co.evrato.sdk.interactkit.models.Project
import co.evrato.sdk.interactkit.util.Misc
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * The poll of an interactive element: its question and options by language, the voting limits,
 * when results may be shown, and the results so far.
 */
class PollData(
    val id: String,
    @SerializedName("question") private var questions: HashMap<String, HashMap<String?, Any>>?,
    @SerializedName("options") private var localisedOptions: HashMap<String, List<Map<String, Any>>>?,
    @SerializedName("reveal_results_mode") var revealResultsMode: String?,
    @SerializedName("max_votes_per_user") var maxVotesPerUser: Int,
    @SerializedName("min_options_per_vote") var minOptionsPerVote: Int,
    @SerializedName("max_options_per_vote") var maxOptionsPerVote: Int,
    var results: List<Results>?,
) {
    /**
     * Transient keeps the chosen language out of Gson; until setLocale is called it is null, and
     * lookups use the all locale.
     */
    @Transient
    private var locale: Locale? = null

    /** There is a poll to vote on: Gson leaves [id] null when the data has none. */
    @Suppress("SENSELESS_COMPARISON")
    val initialized: Boolean
        get() = id != null

    val question: Map<String?, Any>?
        get() = questions?.localised()

    val options: List<Map<String, Any>>?
        get() = localisedOptions?.localised()

    fun setLocale(locale: Locale) {
        this.locale = locale
    }

    fun update(newData: PollData?) {
        // A null argument leaves everything as it is, and id is never replaced.
        newData ?: return
        questions = newData.questions
        localisedOptions = newData.localisedOptions
        revealResultsMode = newData.revealResultsMode
        maxVotesPerUser = newData.maxVotesPerUser
        minOptionsPerVote = newData.minOptionsPerVote
        maxOptionsPerVote = newData.maxOptionsPerVote
        // Results change only when the new data carries them, so counts merged earlier survive a
        // settings-only update.
        newData.results?.let { results = it }
    }

    /** Takes the vote counters of the live poll as the results. */
    fun merge(counters: IntArray) {
        // Builds one Results per counter, in counter order, pairing each count with the percentage
        // at the same index.
        val percentages = Misc.calculatePercentages(counters)
        results = counters.indices.map { Results(counters[it], percentages[it]) }
    }

    /**
     * Tries the chosen locale's language first, then the all locale's language. For example, with
     * locale fr and only the all key present, it returns that entry; with neither key present it
     * returns null.
     */
    private fun <T> Map<String, T>.localised(): T? =
        this[(locale ?: Project.localeAll).language] ?: this[Project.localeAll.language]
}

/** The votes an option got and their share in percent. */
class Results(val votes: Int, val percentage: Int)
