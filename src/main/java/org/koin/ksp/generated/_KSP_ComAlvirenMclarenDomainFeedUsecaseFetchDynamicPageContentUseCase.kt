/*
 * Empty marker class whose MetaDefinition records FetchDynamicPageContentUseCase in DefaultModule.
 * It needs a DynamicPageRepository, injected as repository, and has no binds entry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.DynamicPageRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.usecase.FetchDynamicPageContentUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeedUsecaseFetchDynamicPageContentUseCase
