/*
 * Koin metadata for the shop web navigator in the default module. It needs the authenticated shop
 * URL use case, a ChromeTabsLauncher and a Logger as named dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.web.launcher.ShopWebNavigator", moduleTagId="g9ryox:DefaultModule", dependencies=["buildAuthenticatedShopUrlUseCase:com.alviren.mclaren.domain.shop.usecase.BuildAuthenticatedShopUrlUseCase","chromeTabsLauncher:com.alviren.mclaren.web.launcher.tablauncher.ChromeTabsLauncher","logger:com.alviren.mclaren.domain.logger.Logger"])
internal class _KSP_ComAlvirenMclarenWebLauncherShopWebNavigator
