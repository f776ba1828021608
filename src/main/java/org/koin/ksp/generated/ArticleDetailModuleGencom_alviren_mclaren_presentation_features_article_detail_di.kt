/*
 * Registers ArticleDetailViewModel with Koin, and ArticleDetailModule's `module` property returns
 * the same set of definitions.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.presentation.features.article_detail.di.ArticleDetailModule
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * viewModelOf fills the view model's constructor parameters from the container. Each of their
 * types must therefore be defined in some loaded module, or resolution fails.
 */
val com_alviren_mclaren_presentation_features_article_detail_di_ArticleDetailModule: org.koin.core.module.Module get() = module { viewModelOf(::com.alviren.mclaren.presentation.features.article_detail.ArticleDetailViewModel) }

// module ArticleDetailModule
val ArticleDetailModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_presentation_features_article_detail_di_ArticleDetailModule
