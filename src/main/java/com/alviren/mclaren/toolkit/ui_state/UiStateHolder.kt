/*
 * Holds a screen's status together with its content, plus read-only checks on the status.
 */
package com.alviren.mclaren.toolkit.ui_state

/**
 * Pairs a [UiState] with the content last associated with it. The content is independent of the
 * state, so a holder can be loading or failed while still carrying older content.
 */
data class UiStateHolder<out T>(
    val value: UiState,
    val content: T? = null,
) {
    /**
     * The carried content, or null when there is none yet.
     */
    val payload: T? get() = content

    /**
     * False for Idle, Success and every Error.
     */
    val isLoading: Boolean get() = value is UiState.Loading

    /**
     * True for both NotFound and Generic.
     */
    val isError: Boolean get() = value is UiState.Error

    /**
     * Both factories start in Idle; they differ only in whether content is set.
     */
    companion object {
        /**
         * Idle with no content: the state before anything has been loaded or shown.
         */
        fun <T> empty(): UiStateHolder<T> = UiStateHolder(UiState.Idle)

        /**
         * Idle with [payload] as content: something to show, with nothing in progress.
         */
        fun <T> idle(payload: T): UiStateHolder<T> = UiStateHolder(UiState.Idle, payload)
    }
}
