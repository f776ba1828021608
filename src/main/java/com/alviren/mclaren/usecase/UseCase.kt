package com.alviren.mclaren.usecase

/**
 * A simple non-suspending use case interface.
 */
interface UseCase<PARAMS : Any?, RESULT : Any?> {

    /**
     * Executes the use case with the given [params].
     */
    fun execute(params: PARAMS): RESULT

    /**
     * Lets callers write `useCase(params)`, or `useCase()` when [PARAMS] is [Unit].
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(params: PARAMS = Unit as PARAMS): RESULT = execute(params)
}
