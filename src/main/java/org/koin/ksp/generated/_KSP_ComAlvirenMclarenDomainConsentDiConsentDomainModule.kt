/*
 * Empty marker class whose MetaModule ties id o9qgi1 to ConsentDomainModule, the prefix that
 * consent definitions use in moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
	id = "o9qgi1",
	value = "com.alviren.mclaren.domain.consent.di.ConsentDomainModule",
)
public class _KSP_ComAlvirenMclarenDomainConsentDiConsentDomainModule
