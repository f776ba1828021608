/*
 * Describes ArticleDetailViewModel, bound as MVI in the article detail module tag.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Lists six dependencies by name and type, from the ArticleId through use cases, Analytics and
 * navigation to the GatedContentChecker. None of them carries a qualifier.
 */
@MetaDefinition(value = "com.alviren.mclaren.presentation.features.article_detail.ArticleDetailViewModel", binds = ["com.alviren.mclaren.mvi.MVI"], moduleTagId = "aumww7:ComAlvirenMclarenPresentationFeaturesArticle_detailDiArticleDetailModule", dependencies = ["articleId:com.alviren.mclaren.domain.articles.model.ArticleId","articleUseCase:com.alviren.mclaren.domain.articles.usecase.ArticleUseCase","analytics:com.alviren.mclaren.domain.analytics.Analytics","handleNavigation:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase","userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase","gatedContentChecker:com.alviren.mclaren.domain.gating.GatedContentChecker"])
val _KSP_ComAlvirenMclarenMviMVI: Unit
    get() = Unit
