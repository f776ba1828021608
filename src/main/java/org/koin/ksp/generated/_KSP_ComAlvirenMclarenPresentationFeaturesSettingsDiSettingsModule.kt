/*
 * Marks SettingsModule, id wmun8u, which SettingsViewModel's definition names as its module tag.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.alviren.mclaren.presentation.features.settings.di.SettingsModule",
    id = "wmun8u")
class _KSP_ComAlvirenMclarenPresentationFeaturesSettingsDiSettingsModule
