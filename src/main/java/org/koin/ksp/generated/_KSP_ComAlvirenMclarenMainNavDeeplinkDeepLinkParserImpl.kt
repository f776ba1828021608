/*
 * Binds DeepLinkParserImpl to DeepLinkParser in the default module; the dispatcher above takes it
 * as its parser dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.main.nav.deeplink.DeepLinkParser"], dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.main.nav.deeplink.DeepLinkParserImpl")
class _KSP_ComAlvirenMclarenMainNavDeeplinkDeepLinkParserImpl
