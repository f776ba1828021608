package co.evrato.sdk.launcherkit

/**
 * Transitions are made by ExperienceViewStateMachine. FAILED and LOADED can move back to LOADING.
 */
enum class ExperienceViewState {

    PENDING, // initial state
    LOADING, // loading request data and/or html contents
    LOADED,  // request completed, data being displayed
    FAILED;  // Error loading request data and/or html content

}
