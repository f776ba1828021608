/*
 * Claims the create-account link. Handling logs, runs the signup use case with no input and
 * reports success, so the dispatcher skips its plain-navigation fallback for this link.
 */
package com.alviren.mclaren.main.nav.deeplink.handlers

import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.domain.auth.usecase.SignupUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.main.nav.deeplink.CreateAccountDeepLink
import org.koin.core.annotation.Factory

@Factory
class CreateAccountDeepLinkHandler(
    private val signUpUseCase: SignupUseCase,
    private val logger: Logger,
) : DeepLinkHandler {
    override val deepLinks: Set<DeepLink>
        get() = setOf(CreateAccountDeepLink)

    override suspend fun handle(): Boolean {
        logger.d("CreateAccountDeepLinkHandler - handle")
        signUpUseCase.execute(Unit)
        return true
    }
}
