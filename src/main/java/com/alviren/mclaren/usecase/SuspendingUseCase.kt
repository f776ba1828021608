package com.alviren.mclaren.usecase

/**
 * A suspending use case interface.
 */
interface SuspendingUseCase<PARAMS : Any?, RESULT : Any?> {

    /**
     * Executes the use case with the given [params].
     */
    suspend fun execute(params: PARAMS): RESULT
}
