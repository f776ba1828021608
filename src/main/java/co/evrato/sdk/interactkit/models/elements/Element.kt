package co.evrato.sdk.interactkit.models.elements

import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.models.Project
import co.evrato.sdk.interactkit.models.elements.internal.Answer
import co.evrato.sdk.interactkit.models.elements.internal.PollData
import co.evrato.sdk.interactkit.models.elements.internal.Results
import co.evrato.sdk.interactkit.models.elements.internal.ShowResultsMode
import co.evrato.sdk.interactkit.util.ElementVoteError
import co.evrato.sdk.interactkit.util.ErrorType
import co.evrato.sdk.interactkit.util.Misc
import co.evrato.sdk.interactkit.util.VotesStorage
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import java.util.Locale

/**
 * Represents an element. [Element] is also the concrete class which handles
 * voting, allowing the retrieval of a [PollData] object and registering for
 * [Element] related events. The id property identifies the individual Elements.
 *
 * A voting [Answer] can be sent using a defined format; invalid votes are
 * reported by throwing an [ElementVoteError].
 */
class Element internal constructor(

    /** The identifier property to identify this [Element] */
    var id: String,

    /** The timestamp of when the [Element] was published */
    @SerializedName("published_at") var publishedAt: Long,

    /** The timestamp of when the [Element] was last updated */
    @SerializedName("updated_at") var updatedAt: Long,

    /**
     * The type of [Element]
     */
    var type: String,

    /**
     * The content_type of [Element]
     */
    @SerializedName("content_type") var contentType: String,

    /**
     * The number of seconds that the [Element] remains active for
     */
    var duration: Long,

    /**
     * Custom [Element] fields, keyed by language.
     */
    @SerializedName("custom_fields")
    private var _fields: HashMap<String?, HashMap<String?, Any?>> = hashMapOf(),

    /**
     * The number of seconds left an [Element] will remain active for
     */
    private var durationLeft: Long,

    /**
     * Whether the remaining duration of the [Element] is counted down
     */
    internal var fixed: Boolean,

    /** The [PollData] that is associated with this [Element] */
    @SerializedName("data") internal val pollData: PollData?
) {

    var enmassePoll: Poll? = null

    /** Indicates whether the [Element] is open or closed */
    var state: ElementState = if (updateDurationLeft() > 0) ElementState.OPENED else ElementState.CLOSED
        get() = field ?: if (updateDurationLeft() > 0) ElementState.OPENED else ElementState.CLOSED
        internal set(value: ElementState) {
            // Returning early keeps onElementStateChanged limited to real transitions.
            if (field == value) return
            field = value
            onElementStateChanged(this)
        }

    private var locale: Locale = Project.localeAll

    /** Indicates whether the user can see the results for the [Element] */
    var canShowResults: Boolean = false
        /**
         * Listeners are told only on a false to true change, never when results become hidden.
         */
        private set(value) {
            val oldValue = field
            field = value
            handleCanShowResultsUpdate(oldValue)
        }

    private fun handleCanShowResultsUpdate(oldValue: Boolean) {
        if (oldValue != canShowResults && canShowResults) {
            onElementResults(this)
        }
    }


    private var listeners: MulticastListener<ElementUpdateListener>? = null

    /** Indicates whether the correct option of the poll has been revealed */
    val isCorrectOptionRevealed: Boolean get() =
        correctOption != null

    private fun handleIsCorrectOptionRevealedUpdate(oldValue: Boolean?) {
        if (oldValue != isCorrectOptionRevealed && isCorrectOptionRevealed) {
            listeners?.invoke { it.onElementUpdated(this@Element) }
        }
    }

    /** The index of the correct option of the poll */
    var correctOption: Int? = null
        get() {
            // An explicitly revealed option wins over the "correctAnswer" custom field. Gson reads
            // untyped JSON numbers as Double, so 2.0 becomes 2; any other type yields null.
            if (field != null) return field

            val correctAnswer = getFields()["correctAnswer"] as? Double?
            return correctAnswer?.toInt()
        }
        private set


    fun add(listener: ElementUpdateListener) {
        // The listener set is created lazily; events raised before the first add are dropped.
        if (listeners == null) {
            listeners = MulticastListener()
        }
        listeners?.add(listener)
    }

    fun remove(listener: ElementUpdateListener) {
        listeners?.remove(listener)
    }

    internal fun revealCorrectOption(option: Int) {
        correctOption = option

        // Fires on every call, even when the same option is revealed again.
        listeners?.invoke { it.onElementUpdated(this@Element) }
    }


    /**
     * Returns the [Element]'s fields of the current language. If this does not exist then
     * the fields of the "all" language locale is returned. If the "all" locale fields cannot
     * be found then an empty object is returned.
     * */
    fun getFields(): HashMap<String?, Any?> {
        // Lookup order is current language, then the "all" locale, then a new empty map; writes to
        // that empty map are not kept.
        return _fields[locale.language]
            ?: _fields[Project.localeAll.language]
            ?: HashMap()
    }


    /**
     * Returns the question specific to the [Element], this will only exist
     * if the [Element] is interactive.
     */
    val question: Map<String?, Any>?
        get() = pollData?.question

    /**
     * Returns the answer options for the [Element]'s poll, this will only
     * exist if the element is interactive.
     */
    val answerOptions: List<Map<String, Any>>?
        get() = pollData?.options


    /**
     * Returns the show_results_mode specific to the [Element], it does
     * not check whether results can be seen using [ShowResultsMode.canShowResults].
     */
    val showResultsMode: ShowResultsMode
        get() = pollData?.revealResultsMode.let { type ->
            ShowResultsMode[type]
        }

    /**
     * Returns the [Results] of the [Element]'s [PollData], or null if the user
     * is not registered as able to see [Element] results.
     */
    val results: List<Results>?
        get() = if (canShowResults) pollData?.results else null

    /**
     * Whether the [Element] has initialized poll data.
     */
    val isPoll: Boolean
        get() = pollData?.initialized ?: false

    /**
     * The user's answer to the [Element], falling back to the stored vote
     */
    var userAnswer: Answer? = null
        private set
        get(): Answer? {
            // While no answer was given in this instance, each read falls back to VotesStorage, so
            // a vote saved earlier still counts for hasBeenAnswered.
            return if (field == null) VotesStorage.readVote(id) else field
        }

    /**
     * Returns whether the [Element] has been answered by the user
     */
    val hasBeenAnswered: Boolean get() {
        return userAnswer != null
    }

    /**
     * Returns the number of seconds left for the [Element] to remain active, this can
     * be useful for creating a countdown timer.
     */
    internal fun updateDurationLeft(): Long {
        if (duration > 0 && fixed) {
            // Only fixed elements with a positive duration are recomputed; otherwise the
            // constructor's durationLeft is returned unchanged. serverTime is divided by 1000 to
            // match publishedAt in seconds, e.g. publishedAt 1000, duration 30, serverTime 1020000
            // gives 10. The result can go negative.
            val newDurationLeft = publishedAt + duration - (InteractKit.default.serverTime / 1000)

            durationLeft = newDurationLeft

            // Only non-poll elements close themselves when time runs out; poll elements keep their
            // state.
            if (!isPoll && newDurationLeft <= 0) state = ElementState.CLOSED
        }
        return durationLeft
    }

    /**
     * This runs after the property initializers while listeners is still null, so setting
     * canShowResults here fires no event.
     */
    init {
        updateDurationLeft()

        canShowResults = ShowResultsMode.canShowResults(this)
    }

    /**
     * Updates the [Element] from a newer copy of it
     * @param newElement the latest update element
     */
    internal fun update(newElement: Element) {
        updatedAt = newElement.updatedAt
        duration = newElement.duration
        // id, publishedAt and type are kept; pollData is merged in place rather than replaced.
        _fields = newElement._fields
        pollData?.update(newElement.pollData)

        // Recomputed because duration may have changed; canShowResults is not recalculated here.
        updateDurationLeft()
    }

    /**
     * Set the locale for [Element] data version
     * @param locale the locale
     */
    internal fun setLocale(locale: Locale) {
        this.locale = locale
        // The locale is passed on so question and options follow the same language as getFields.
        pollData?.setLocale(locale)
    }

    internal fun recalculateCanShowResults() {
        // Counters from enmassePoll are merged first so the results exposed after the
        // recalculation match the latest counts.
        val updatedCounters = enmassePoll?.counters
        if (updatedCounters != null) {
            pollData?.merge(updatedCounters)
        }

        canShowResults = ShowResultsMode.canShowResults(this)
    }

    /* Element listeners */

    internal fun onElementStateChanged(element: Element) {
        listeners?.invoke { it.onElementStateChanged(element) }
    }

    internal fun onElementResults(element: Element) {
        listeners?.invoke { it.onElementResults(element) }
    }

    internal fun onElementUpdated(element: Element) {
        listeners?.invoke { it.onElementUpdated(element) }
    }

    /**
     * Checks run in this order and the first failure decides the error type.
     */
    @Throws(ElementVoteError::class)
    private fun validateAnswer(answer: Answer) {
        val options = answer.options
        val votes = answer.votes

        // Check if the poll is interactive
        if (pollData == null) throw ElementVoteError(ErrorType.VOTED_ON_NON_INTERACTIVE_ELEMENT)

        // Check for empty vote
        if (votes.isNullOrEmpty()) throw ElementVoteError(ErrorType.EMPTY_VOTE)

        // Verify that the options are within the defined index range
        if (!Misc.areValidIndexes(options)) {
            throw ElementVoteError(ErrorType.OPTION_INDEX_OUT_OF_RANGE)
        }

        // Verify that the votes do not exceed the maxVotesPerUser
        if (!Misc.areValidVotes(votes, pollData.maxVotesPerUser)) {
            throw ElementVoteError(ErrorType.ABOVE_MAX_VOTES_PER_USER)
        }

        // Verify that the options are not fewer than minOptionsPerVote
        if (options.size < pollData.minOptionsPerVote) {
            throw ElementVoteError(ErrorType.BELOW_MIN_VOTE_OPTIONS)
        }

        // Verify that the options are not more than maxOptionsPerVote
        if (options.size > pollData.maxOptionsPerVote) {
            throw ElementVoteError(ErrorType.ABOVE_MAX_VOTE_OPTIONS)
        }
    }

    @Throws(ElementVoteError::class)
    fun answer(answer: Answer) {
        send(answer)
    }

    @Throws(ElementVoteError::class)
    fun answer(vararg options: Int) {
        // Each option gets one vote, e.g. answer(0, 2) sends [(0, 1), (2, 1)].
        answer(Answer(ArrayList(options.map { it to 1 })))
    }

    @Throws(ElementVoteError::class)
    fun answer(options: Array<Int>) {
        answer(Answer(ArrayList(options.map { it to 1 })))
    }

    @Throws(ElementVoteError::class)
    private fun validateAnswer(vararg options: Int) {
        validateAnswer(Answer(ArrayList(options.map { it to 1 })))
    }

    @Throws(ElementVoteError::class)
    private fun validateAnswer(options: Array<Int>) {
        validateAnswer(Answer(ArrayList(options.map { it to 1 })))
    }

    @Throws(ElementVoteError::class)
    private fun send(answer: Answer) {
        // check if voting has been enabled on this enmassePoll
        enmassePoll ?: throw ElementVoteError(ErrorType.VOTED_ON_NON_INTERACTIVE_ELEMENT)
        // Both of these checks run before the answer is validated, so a closed element reports
        // VOTED_ON_CLOSED_ELEMENT even for an invalid answer.
        if (state != ElementState.OPENED) throw ElementVoteError(ErrorType.VOTED_ON_CLOSED_ELEMENT)

        // Check that the vote is valid
        validateAnswer(answer)
        val options = answer.enmasseFormattedAnswers().map { it.first }
        val votes = answer.votes
        // Submit the vote
        enmassePoll!!.answer(options, votes)

        // Saving happens only after enmassePoll.answer returns, so a throwing submission leaves no
        // stored vote.
        save(answer)
    }

    private fun save(answer: Answer) {
        userAnswer = answer
        VotesStorage.saveVote(id, answer)
    }

    /**
     * Elements are equal by id alone, so an updated copy equals the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val element = other as Element
        return id == element.id
    }

    /**
     * Derived only from id to stay consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result
        return result
    }
}
