/*
 * Tracks an ExperienceView's load state in an AtomicReference that starts at PENDING and reports
 * changes to one optional listener. transitionToLoading records the URL being loaded.
 * transitionToError only acts on a main-frame failure of that same URL, and only while in LOADING
 * or FAILED. The other transitions set their state unless it is already current.
 * transitionToLoadingUnlessAlreadyLoading uses compare-and-set, so only one caller wins, and it
 * fires no listener event.
 */
package co.evrato.sdk.launcherkit

import java.util.concurrent.atomic.AtomicReference

class ExperienceViewStateMachine {

    /**
     * Only one listener is kept; each setStateMachineListener call replaces the last.
     */
    private var listener : Listener? = null

    val currentState : ExperienceViewState
        get() = atomicState.get()

    private val atomicState = AtomicReference(ExperienceViewState.PENDING)
    /**
     * Overwritten by every transitionToLoading call, including with null, which makes
     * transitionToError ignore every error until a load with a URL.
     */
    private var url : String?  = null

    fun setStateMachineListener(listener: Listener) {
        this.listener = listener
    }

    fun transitionToError(forMainFrame: Boolean, requestUrl: String?) {
        // For example, with url "a", a main-frame failure for "a" proceeds, while a failure for
        // "b" or a non-main-frame failure does nothing.
        if (forMainFrame && this.url != null && requestUrl == this.url) {
            val previousState = atomicState.get()
            if (setOf(ExperienceViewState.FAILED, ExperienceViewState.LOADING).contains(previousState)) {
                var atomicUpdateResult: Boolean
                // Retries while the state still equals previousState and stops once another thread
                // has changed it, in which case no callback fires; from FAILED, a second error
                // reports FAILED to FAILED again.
                do {
                    atomicUpdateResult =
                        atomicState.compareAndSet(previousState, ExperienceViewState.FAILED)
                } while (!atomicUpdateResult && atomicState.get() == previousState)

                if (atomicUpdateResult) {
                    listener?.onStateChange(
                        previousState = previousState,
                        newState = ExperienceViewState.FAILED
                    )
                }
            }
        }
    }

    /**
     * Ignores frame and URL, so it fails the view from any state except FAILED.
     */
    fun transitionToErrorLoadingEmbedUrl() {
        val previousState = atomicState.get()
        if (previousState != ExperienceViewState.FAILED) {
            atomicState.set(ExperienceViewState.FAILED)
            listener?.onStateChange(
                previousState = previousState,
                newState = ExperienceViewState.FAILED
            )
        }
    }

    fun transitionToLoaded() {
        val previousState = atomicState.get()
        if (previousState != ExperienceViewState.LOADED) {
            atomicState.set(ExperienceViewState.LOADED)
            listener?.onStateChange(
                previousState = ExperienceViewState.LOADING,
                newState = ExperienceViewState.LOADED
            )
        }
    }

    fun transitionToLoading(loadingUrl: String? = null) {

        val previousState = atomicState.get()

        // Updated even when already LOADING, which retargets error matching without firing a
        // callback.
        this.url = loadingUrl

        if (previousState != ExperienceViewState.LOADING) {
            atomicState.set(ExperienceViewState.LOADING)
            listener?.onStateChange(
                previousState = previousState,
                newState = ExperienceViewState.LOADING
            )
        }
    }


    /**
     * Returns true only if it moved the state to LOADING from PENDING, LOADED or FAILED, trying
     * each in turn with compare-and-set; it returns false when the state is already LOADING, and
     * leaves url unchanged in both cases.
     */
    fun transitionToLoadingUnlessAlreadyLoading() : Boolean {

        val wrongStates = ExperienceViewState.values().filterNot { it == ExperienceViewState.LOADING }

        if (wrongStates.isEmpty()) {
            return false
        }

        for (wrongState in wrongStates) {
            var atomicUpdateResult: Boolean
            do {
                atomicUpdateResult = atomicState.compareAndSet(wrongState, ExperienceViewState.LOADING)
            } while (!atomicUpdateResult && atomicState.get() == wrongState)

            if (atomicUpdateResult) {
                return true
            }
        }

        return false
    }

    interface Listener {

        /// called when there is a state change
        /// - Parameters:
        ///   - previousState: the previous state
        ///   - newState: the new state
        fun onStateChange(previousState: ExperienceViewState, newState: ExperienceViewState)
    }
}
