/*
 * Records PrivacyViewModel as an MVI definition in PrivacyModule. Unlike the other view models
 * listed that use analytics, it takes an AnalyticsDispatcher instead of Analytics, plus a
 * ConsentDataSource.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.mvi.MVI"], dependencies = ["analytics:com.alviren.mclaren.domain.analytics.AnalyticsDispatcher",
    "consentDataSource:com.alviren.mclaren.consent.api.ConsentDataSource"], moduleTagId = "le3bbe:ComAlvirenMclarenPresentationFeaturesPrivacyDiPrivacyModule", value = "com.alviren.mclaren.presentation.features.privacy.PrivacyViewModel")
class _KSP_ComAlvirenMclarenPresentationFeaturesPrivacyPrivacyViewModel
