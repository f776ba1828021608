/*
 * Declares three deep-link definitions in the default module that fit together. The dispatcher
 * needs a DeepLinkParser and a DeepLinkHandler, and the next two entries register a parser
 * implementation and a create-account handler under exactly those types. All three also take a
 * Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Koin compile-time metadata for the deep link definitions.
@MetaDefinition(
    value = "com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcherImpl",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["parser:com.alviren.mclaren.main.nav.deeplink.DeepLinkParser", "logger:com.alviren.mclaren.domain.logger.Logger", "handlers:com.alviren.mclaren.main.nav.deeplink.handlers.DeepLinkHandler"],
    binds = ["com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcher"]
)
val `_KSP_ComAlvirenMclarenMainNavDeeplinkDeepLinkDispatcher`: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.main.nav.deeplink.DeepLinkParserImpl",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"],
    binds = ["com.alviren.mclaren.main.nav.deeplink.DeepLinkParser"]
)
val `_KSP_ComAlvirenMclarenMainNavDeeplinkDeepLinkParser`: Unit get() = Unit

/**
 * CreateAccountDeepLinkHandler is built from the sign-up use case. It is registered under the
 * general DeepLinkHandler type, which is how the dispatcher's handlers parameter can reach it.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.main.nav.deeplink.handlers.CreateAccountDeepLinkHandler",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["signUpUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase", "logger:com.alviren.mclaren.domain.logger.Logger"],
    binds = ["com.alviren.mclaren.main.nav.deeplink.handlers.DeepLinkHandler"]
)
val `_KSP_ComAlvirenMclarenMainNavDeeplinkHandlersDeepLinkHandler`: Unit get() = Unit
