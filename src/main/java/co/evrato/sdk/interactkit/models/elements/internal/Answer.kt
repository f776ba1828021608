/*
 * Stores option and vote pairs as one flat list and splits that list back by position.
 */
package co.evrato.sdk.interactkit.models.elements.internal

import co.evrato.sdk.interactkit.util.Misc

/**
 * A user's answer to a poll: option indexes (0-based) and the votes given to each, kept flat as
 * [answers] = option, votes, option, votes... so it can be stored as it is.
 */
class Answer(val answers: ArrayList<Int?>) {

    /**
     * For example, the pairs (1, 2) and (0, 5) flatten to [1, 2, 0, 5].
     */
    constructor(optionVotes: List<Pair<Int, Int>>) :
        this(ArrayList<Int?>(optionVotes.flatMap { listOf(it.first, it.second) }))

    /**
     * Takes the even slots, and a null option becomes -1; for [2, 3, 0, 1] the options are [2, 0].
     */
    val options: List<Int>
        get() = answers.filterIndexed { i, _ -> i % 2 == 0 }.map { it ?: -1 }

    /**
     * Takes the odd slots, and a null count becomes 0; [2, 3, 0, 1] gives [3, 1]. A list of odd
     * length leaves its last option without a vote, and zip then drops it.
     */
    val votes: List<Int>
        get() = answers.filterIndexed { i, _ -> i % 2 == 1 }.map { it ?: 0 }

    /** The answer as the connect server counts options: from 1. */
    fun enmasseFormattedAnswers(): List<Pair<Int, Int>> =
        Misc.increaseIndexing(options.toTypedArray<Int?>()).toList().zip(votes)
}
