/*
 * Empty marker class whose MetaModule ties id 541ylx to NavigationDomainModule, the prefix that
 * both navigation definitions use in moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
	id = "541ylx",
	value = "com.alviren.mclaren.domain.navigation.di.NavigationDomainModule",
)
public class _KSP_ComAlvirenMclarenDomainNavigationDiNavigationDomainModule
