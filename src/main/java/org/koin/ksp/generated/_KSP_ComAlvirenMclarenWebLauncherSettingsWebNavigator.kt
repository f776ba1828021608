/*
 * Koin metadata for the settings web navigator in the default module. It needs the authenticated
 * web app URL use case, a ChromeTabsLauncher and a Logger, each by constructor name.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.web.launcher.SettingsWebNavigator", moduleTagId="g9ryox:DefaultModule", dependencies=["buildAuthenticatedWebAppUrlUseCase:com.alviren.mclaren.domain.web.usecase.BuildAuthenticatedWebAppUrlUseCase","chromeTabsLauncher:com.alviren.mclaren.web.launcher.tablauncher.ChromeTabsLauncher","logger:com.alviren.mclaren.domain.logger.Logger"])
internal class _KSP_ComAlvirenMclarenWebLauncherSettingsWebNavigator
