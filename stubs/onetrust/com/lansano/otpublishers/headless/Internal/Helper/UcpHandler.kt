// Stand-in for the consent SDK core (not available here): the choices made on a preference-centre screen until they are saved.
package com.lansano.otpublishers.headless.Internal.Helper

/**
 * Holds the choices made per consent category on a screen; [saved] gives the status kept so far
 * (1 given) for a category with no choice yet. OTPublishersHeadlessSDK.saveConsent takes them.
 */
class UcpHandler(private val saved: (String) -> Int) {
    private val choices = LinkedHashMap<String, Boolean>()

    fun choose(groupId: String, given: Boolean) {
        synchronized(choices) { choices[groupId] = given }
    }

    fun isGiven(groupId: String): Boolean = synchronized(choices) { choices[groupId] } ?: (saved(groupId) == 1)

    /** The choices made since the last call, which forgets them. */
    fun takeChoices(): Map<String, Boolean> = synchronized(choices) { LinkedHashMap(choices).also { choices.clear() } }
}
