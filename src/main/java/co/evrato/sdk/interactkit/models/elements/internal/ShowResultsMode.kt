/*
 * Maps the server's reveal mode string to a constant and asks RevealHelper whether an element's
 * results may be shown.
 */
package co.evrato.sdk.interactkit.models.elements.internal

import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.models.elements.ElementState
import co.evrato.sdk.interactkit.util.RevealHelper

/**
 * When a poll's results may be shown, as its reveal_results_mode says.
 */
enum class ShowResultsMode(val value: String?) {
    VOTE("vote"),
    CLOSE("close"),
    MANUAL("manual"),
    EVENT_END("event_end"),
    NEVER(null);

    companion object {
        /**
         * An unknown or null string falls back to NEVER; "close" gives CLOSE, "later" gives NEVER.
         */
        operator fun get(value: String?): ShowResultsMode = entries.firstOrNull { it.value == value } ?: NEVER

        fun canShowResults(element: Element): Boolean =
            RevealHelper.areResultsRevealed(
                element.showResultsMode.value,
                hasUserVoted = element.hasBeenAnswered,
                isVoteStopped = element.state == ElementState.CLOSED,
            )
    }
}
