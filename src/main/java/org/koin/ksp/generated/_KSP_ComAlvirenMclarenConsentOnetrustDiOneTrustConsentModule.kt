/*
 * Declares the consent module with id ba5m6j, the prefix its definitions' moduleTagId values begin
 * with.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.alviren.mclaren.consent.onetrust.di.OneTrustConsentModule",
    id = "ba5m6j"
)
public class _KSP_ComAlvirenMclarenConsentOnetrustDiOneTrustConsentModule
