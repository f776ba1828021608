/*
 * Declares ArticleUseCase in DefaultModule without binds, built from one ArticleRepository
 * dependency named repository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["repository:com.alviren.mclaren.domain.articles.repository.ArticleRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.articles.usecase.ArticleUseCase",
)
class _KSP_ComAlvirenMclarenDomainArticlesUsecaseArticleUseCase
