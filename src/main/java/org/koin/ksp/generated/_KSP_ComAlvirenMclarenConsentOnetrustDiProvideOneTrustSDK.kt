/*
 * Records that the SDK provider function in the ba5m6j consent module needs an Android Context and
 * is bound as the headless publishers SDK type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.consent.onetrust.di.provideOneTrustSDK",
    moduleTagId = "ba5m6j:ComAlvirenMclarenConsentOnetrustDiOneTrustConsentModule",
    dependencies = ["context:android.content.Context"],
    binds = ["com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK"]
)
public class _KSP_ComAlvirenMclarenConsentOnetrustDiProvideOneTrustSDK
