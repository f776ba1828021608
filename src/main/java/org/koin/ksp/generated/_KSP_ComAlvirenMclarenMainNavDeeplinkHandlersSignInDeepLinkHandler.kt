/*
 * Registers SignInDeepLinkHandler as the other DeepLinkHandler shown. It is built from a
 * LoginUseCase and a Logger, in the same default module as the dispatcher.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.main.nav.deeplink.handlers.DeepLinkHandler"], dependencies = ["loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase",
        "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.main.nav.deeplink.handlers.SignInDeepLinkHandler")
class _KSP_ComAlvirenMclarenMainNavDeeplinkHandlersSignInDeepLinkHandler
