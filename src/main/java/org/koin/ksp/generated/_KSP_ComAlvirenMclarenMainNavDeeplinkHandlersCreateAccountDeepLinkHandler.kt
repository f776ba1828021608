/*
 * Registers CreateAccountDeepLinkHandler as a DeepLinkHandler in the default module, giving the
 * dispatcher one of its handlers. It depends on SignupUseCase, named signUpUseCase, and on a
 * Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.main.nav.deeplink.handlers.DeepLinkHandler"], dependencies = ["signUpUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase",
        "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.main.nav.deeplink.handlers.CreateAccountDeepLinkHandler")
class _KSP_ComAlvirenMclarenMainNavDeeplinkHandlersCreateAccountDeepLinkHandler
