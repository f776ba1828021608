/*
 * Claims the sign-in link. Handling logs, runs the login use case with no input and reports
 * success, so the dispatcher skips its plain-navigation fallback for this link.
 */
package com.alviren.mclaren.main.nav.deeplink.handlers

import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.domain.auth.usecase.LoginUseCase
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.main.nav.deeplink.SignInDeepLink
import org.koin.core.annotation.Factory

@Factory
class SignInDeepLinkHandler(
    private val loginUseCase: LoginUseCase,
    private val logger: Logger,
) : DeepLinkHandler {
    override val deepLinks: Set<DeepLink>
        get() = setOf(SignInDeepLink)

    override suspend fun handle(): Boolean {
        logger.d("SignInDeepLinkHandler - handle")
        loginUseCase.execute(Unit)
        return true
    }
}
