/*
 * Binds DeepLinkDispatcherImpl to DeepLinkDispatcher. It needs a parser, a logger and handlers of
 * type DeepLinkHandler; the create-account and sign-in handlers below bind that type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcher"], dependencies = ["parser:com.alviren.mclaren.main.nav.deeplink.DeepLinkParser",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "handlers:com.alviren.mclaren.main.nav.deeplink.handlers.DeepLinkHandler"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcherImpl")
class _KSP_ComAlvirenMclarenMainNavDeeplinkDeepLinkDispatcherImpl
