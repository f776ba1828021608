/*
 * Empty marker class whose MetaDefinition places AwaitConsentInitializationUseCase under module id
 * o9qgi1. Its one dependency is a ConsentDataSource, injected as consentDataSource.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["consentDataSource:com.alviren.mclaren.consent.api.ConsentDataSource"],
	moduleTagId = "o9qgi1:ComAlvirenMclarenDomainConsentDiConsentDomainModule",
	value = "com.alviren.mclaren.domain.consent.AwaitConsentInitializationUseCase",
)
public class _KSP_ComAlvirenMclarenDomainConsentAwaitConsentInitializationUseCase
