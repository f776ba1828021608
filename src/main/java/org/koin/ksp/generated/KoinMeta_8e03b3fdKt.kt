/*
 * Records the privacy view model, bound as MVI, which takes an analytics dispatcher and a consent
 * data source within the privacy module tag.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.presentation.features.privacy.PrivacyViewModel",
    moduleTagId = "le3bbe:ComAlvirenMclarenPresentationFeaturesPrivacyDiPrivacyModule",
    dependencies = [
        "analytics:com.alviren.mclaren.domain.analytics.AnalyticsDispatcher",
        "consentDataSource:com.alviren.mclaren.consent.api.ConsentDataSource"
    ],
    binds = [
        "com.alviren.mclaren.mvi.MVI"
    ]
)
public val _KSP_ComAlvirenMclarenMviMVI: Unit get() = Unit
