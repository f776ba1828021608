/*
 * Marks PrivacyModule, id le3bbe, which the module tag of PrivacyViewModel points back to.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "le3bbe", value = "com.alviren.mclaren.presentation.features.privacy.di.PrivacyModule")
class _KSP_ComAlvirenMclarenPresentationFeaturesPrivacyDiPrivacyModule
