/*
 * Exposes, through AppUpdateModule's `module` property, a Koin module with no definitions.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.presentation.features.appupdate.di.AppUpdateModule
import org.koin.dsl.module

/**
 * Because the block is empty, loading it makes no type resolvable, and each read of the getter
 * returns a new Module.
 */
val com_alviren_mclaren_presentation_features_appupdate_di_AppUpdateModule: org.koin.core.module.Module get() = module { }

// module AppUpdateModule
val AppUpdateModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_presentation_features_appupdate_di_AppUpdateModule
