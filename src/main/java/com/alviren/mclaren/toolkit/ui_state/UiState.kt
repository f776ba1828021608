/*
 * Defines the statuses a screen can be in, with shorthands for building success holders and error
 * values.
 */
package com.alviren.mclaren.toolkit.ui_state

/**
 * Status of a screen's content, kept apart from the content itself; [UiStateHolder] pairs the two.
 */
sealed interface UiState {

    /**
     * Nothing is in progress. A holder in this state may still carry content, see
     * [UiStateHolder.idle].
     */
    data object Idle : UiState

    data object Loading : UiState

    /**
     * The invoke operator lets UiState.Success(content) build a UiStateHolder directly.
     */
    data object Success : UiState {
        /**
         * Shorthand for a holder that carries [content] in the success state.
         */
        operator fun <T> invoke(content: T): UiStateHolder<T> = UiStateHolder(Success, content)
    }

    /**
     * Sealed, so a when over errors must handle both NotFound and Generic.
     */
    sealed interface Error : UiState {

        /**
         * Unlike Generic, NotFound always carries a message.
         */
        data class NotFound(val message: String) : Error

        /**
         * The message is nullable because it may come from Throwable.message, which can be null.
         */
        data class Generic(val message: String?) : Error

        companion object {
            /**
             * Content that should exist is missing, so it is shown like any other NotFound.
             */
            val NoContentError: NotFound = NotFound("No content available")

            /**
             * A failure without a more specific kind; only the throwable's message is kept.
             */
            operator fun invoke(throwable: Throwable): Error = Generic(throwable.message)
        }
    }
}
