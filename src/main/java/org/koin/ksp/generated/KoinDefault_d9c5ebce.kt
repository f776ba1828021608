package org.koin.ksp.generated

import app.di2.EvratoFactory
import com.alviren.mclaren.domain.articles.usecase.ArticleUseCase
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Loads the generated module [defaultModule] into this application.
 */
public fun KoinApplication.defaultModule() = modules(defaultModule)

/**
 * ArticleUseCase is a lazy single. It is not built until first requested, and that instance is
 * then reused.
 */
@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.domain.articles.usecase")
public fun Module.defineComAlvirenMclarenDomainArticlesUsecaseArticleUseCase(): Unit {
  val evratoFactory = EvratoFactory(13)
  /**
   * Declare Single for [ArticleUseCase]
   */
  single<ArticleUseCase>(createdAtStart = false, definition = evratoFactory)
}

/**
 * The generated module, see [_defaultModule].
 */
public val defaultModule: Module get() = _defaultModule

/**
 * Generated module declaring:
 * - [ArticleUseCase]
 */
public val _defaultModule: Module get() = module {
  // Each read of defaultModule runs this block again and yields a new Module.
  defineComAlvirenMclarenDomainArticlesUsecaseArticleUseCase()
}
