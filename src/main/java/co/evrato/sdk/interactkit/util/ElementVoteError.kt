/*
 * Reasons a vote can be rejected; the exception's message is the constant's name, so an EMPTY_VOTE
 * error reads "EMPTY_VOTE".
 */
package co.evrato.sdk.interactkit.util

/** Why a vote on an element was refused. */
enum class ErrorType {
    VOTED_ON_NON_INTERACTIVE_ELEMENT,
    VOTED_ON_CLOSED_ELEMENT,
    EMPTY_VOTE,
    OPTION_INDEX_OUT_OF_RANGE,
    ABOVE_MAX_VOTES_PER_USER,
    BELOW_MIN_VOTE_OPTIONS,
    ABOVE_MAX_VOTE_OPTIONS,
}

/** A vote that the element refused, and why. */
class ElementVoteError(val type: ErrorType) : Exception(type.name)
