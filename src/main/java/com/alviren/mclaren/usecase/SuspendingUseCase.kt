package com.alviren.mclaren.usecase

/**
 * A suspending use case interface.
 */
interface SuspendingUseCase<PARAMS : Any?, RESULT : Any?> {

    /**
     * Executes the use case with the given [params].
     */
    suspend fun execute(params: PARAMS): RESULT

    /**
     * Lets callers write `useCase(params)`, or `useCase()` when [PARAMS] is [Unit].
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(params: PARAMS = Unit as PARAMS): RESULT = execute(params)
}
