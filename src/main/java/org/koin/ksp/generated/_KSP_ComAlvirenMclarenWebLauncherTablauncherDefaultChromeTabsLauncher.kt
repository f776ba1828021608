/*
 * Koin metadata that binds DefaultChromeTabsLauncher as the ChromeTabsLauncher both web navigators
 * need, placed in the web navigation module. It depends on CurrentActivityProvider and a Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.web.launcher.tablauncher.DefaultChromeTabsLauncher", binds=["com.alviren.mclaren.web.launcher.tablauncher.ChromeTabsLauncher"], moduleTagId="52hd87:ComAlvirenMclarenWebLauncherDiWebNavigationModule", dependencies=["activityProvider:com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider","logger:com.alviren.mclaren.domain.logger.Logger"])
internal class _KSP_ComAlvirenMclarenWebLauncherTablauncherDefaultChromeTabsLauncher
