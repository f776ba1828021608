/*
 * Represents one poll and the results that arrive for it. The secondary constructor fills the
 * setup fields. answer sends votes out through the connection. reveal, stop and votesBreakdown
 * store incoming results and then notify any registered Callback listeners. Because the store
 * comes first, listeners find the new values already in place. Listeners live in a
 * MulticastListener that add creates on first use. Until then, listeners is null and the
 * notification calls do nothing.
 */
package co.evrato.sdk.common.models

import android.annotation.SuppressLint
import android.util.Log
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.utils.Misc
import co.evrato.sdk.common.utils.MulticastListener
import java.util.HashMap

@SuppressLint("LogConditional")
class Poll(var pollId: String, var connection: ConnectKitAPI) {
    var channel: String = ""
    var options: Array<String> = arrayOf()
    var startTime: Long = 0
    var duration: Int = 0
    var question: String? = null
    var param: String? = null
    var requiresValidatedUser: Boolean = false
    var minVoteOptions: Int = 0
    var maxVoteOptions: Int = 0

    /**
     * These result fields stay at zero, null or false until reveal, votesBreakdown or stop assigns
     * them.
     */
    var correctOption: Int = 0
    var counters: IntArray? = null
    var countersPerSource: Map<String, IntArray>? = null
    var votersPerSource: Map<String, Int>? = null
    var finalBreakdown: Boolean = false
    var revealTime: Long = 0
    var votesBreakdownTime: Long = 0
    var stopTime: Long = 0

    /**
     * Null until the first add, so results delivered before any registration are stored but
     * announced to no one.
     */
    var listeners: MulticastListener<Callback>? = null

    /**
     * The primary constructor sets only pollId and connection, and every other field keeps its
     * default until assigned here.
     */
    constructor(channel: String,
                pollId: String,
                startTime: Long,
                duration: Int,
                question: String?,
                options: Array<String>,
                param: String?,
                requiresValidatedUser: Boolean,
                minVoteOptions: Int,
                maxVoteOptions: Int,
                connection: ConnectKitAPI) : this(pollId, connection) {
        this.channel = channel
        this.startTime = startTime
        this.duration = duration
        this.question = question
        this.options = options
        this.param = param
        this.requiresValidatedUser = requiresValidatedUser
        this.minVoteOptions = minVoteOptions
        this.maxVoteOptions = maxVoteOptions
    }

    fun add(listener: Callback) {
        if (listeners == null) {
            listeners = MulticastListener()
        }
        if(listeners != null) {
            listeners!!.add(listener)
        }
    }

    /**
     * Only logs and forwards the chosen options and votes to connection.vote, leaving the poll's
     * own fields unchanged.
     */
    fun answer(options: List<Int>, votes: List<Int>) {
        Log.d(ConnectKitAPI.TAG, "poll=$pollId vote options=$options votes=$votes")
        connection.vote(pollId, options, votes)
    }

    /**
     * Identity rests on pollId alone, so two instances with the same id but different options or
     * counters compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other != null && other is Poll && pollId == other.pollId
    }

    /**
     * Uses the same single field as equals, which keeps hashing consistent with equality in sets
     * and maps.
     */
    override fun hashCode(): Int {
        return pollId.hashCode() * 31
    }

    /**
     * Assigns both fields before invoking onRevealed, so a handler that reads correctOption sees
     * the revealed value.
     */
    fun reveal(correctOption: Int, revealTime: Long) {
        Log.d(ConnectKitAPI.TAG, "poll=$pollId reveal correctOption=$correctOption")
        this.correctOption = correctOption
        this.revealTime = revealTime
        listeners?.invoke { it: Callback -> it.onRevealed() }
    }

    /**
     * Records stopTime first and then calls onStopped on each listener.
     */
    fun stop(stopTime: Long) {
        Log.d(ConnectKitAPI.TAG, "poll=$pollId stop")
        this.stopTime = stopTime
        listeners?.invoke { it: Callback -> it.onStopped() }
    }

    /**
     * Keeps references to the passed array and maps rather than copies, so later changes by the
     * caller show through the poll's fields.
     */
    fun votesBreakdown(counters: IntArray,
                       countersPerSource: HashMap<String, IntArray>,
                       votersPerSource: Map<String, Int>,
                       finalBreakdown: Boolean,
                       votesBreakdownTime: Long) {
        Log.d(ConnectKitAPI.TAG, "poll=$pollId votesBreakdown counters=${counters.contentToString()} countersPerSource=${Misc.getDebugString(countersPerSource)} votersPerSource=${
            votersPerSource.entries.toTypedArray().contentToString()
        }")
        this.counters = counters
        this.countersPerSource = countersPerSource
        this.votersPerSource = votersPerSource
        this.finalBreakdown = finalBreakdown
        this.votesBreakdownTime = votesBreakdownTime
        listeners?.invoke { it: Callback -> it.onVotesBreakdown() }

    }

    /**
     * The hooks take no arguments, so implementers read counters, correctOption or stopTime from
     * the Poll they registered with.
     */
    interface Callback {
        fun onVotesBreakdown()
        fun onRevealed()
        fun onStopped()
    }
}
