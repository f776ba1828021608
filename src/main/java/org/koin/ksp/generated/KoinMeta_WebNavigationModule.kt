/*
 * Records one Koin definition under the WebNavigationModule tag: DefaultChromeTabsLauncher, bound
 * as ChromeTabsLauncher and needing a CurrentActivityProvider and a Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds=["com.alviren.mclaren.web.launcher.tablauncher.ChromeTabsLauncher"], dependencies=["activityProvider:com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider", "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId="52hd87:ComAlvirenMclarenWebLauncherDiWebNavigationModule", value="com.alviren.mclaren.web.launcher.tablauncher.DefaultChromeTabsLauncher")
val _KSP_ComAlvirenMclarenWebLauncherTablauncherChromeTabsLauncher: Unit get() = Unit
