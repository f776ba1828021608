package co.evrato.sdk.interactkit.util

/**
 * Helper class to decide when poll results should be revealed to the user
 */
internal object RevealHelper {

    /**
     * Decides whether results should be revealed or not based on the backend configuration, revealResultsMode
     * @param revealResultsMode revealResultsMode in backend Project Configuration
     * @param hasUserVoted if user has voted already
     * @param isVoteStopped if vote is stopped
     * @return true if results should be revealed
     */
    fun areResultsRevealed(
        revealResultsMode: String?,
        hasUserVoted: Boolean,
        isVoteStopped: Boolean,
    ): Boolean {
        // Null or unknown modes hide results. "manual" and "event_end" always reveal here, and
        // "vote" reveals once the user has voted or voting has stopped.
        return when (revealResultsMode) {
            "vote" -> hasUserVoted || isVoteStopped
            "close" -> isVoteStopped
            "manual" -> true
            "event_end" -> true
            else -> false
        }
    }
}
