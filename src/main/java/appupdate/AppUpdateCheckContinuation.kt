/*
 * Runs the update check use case and returns its result; input must be Unit, or the cast throws.
 */
package appupdate

import com.alviren.mclaren.domain.appupdate.usecase.AppUpdateCheckUseCase

suspend fun AppUpdateCheckContinuation(useCase: AppUpdateCheckUseCase, input: Any?) = useCase.execute(input as Unit)
