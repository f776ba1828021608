/*
 * Declares a use case contract typed by Unit and Boolean, adding no members of its own.
 */
package com.alviren.mclaren.domain.user.usecase

import com.alviren.mclaren.usecase.UseCase

interface HasResettablePasswordUseCase : UseCase<Unit, Boolean>
