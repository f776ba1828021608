/*
 * Koin metadata naming the web navigation module and giving its id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value="com.alviren.mclaren.web.launcher.di.WebNavigationModule", id="52hd87")
internal class _KSP_ComAlvirenMclarenWebLauncherDiWebNavigationModule
