/*
 * Runs the use case that dismisses a suggested update; input must be Unit, or the cast throws.
 */
package appupdate

import com.alviren.mclaren.domain.appupdate.usecase.DismissSuggestedUpdateUseCase

suspend fun DismissSuggestedUpdateContinuation(useCase: DismissSuggestedUpdateUseCase, input: Any?) {
    useCase.execute(input as Unit)
}
