/*
 * Records ArticleDetailViewModel, bound to MVI, in module aumww7. It takes six dependencies: an
 * ArticleId, ArticleUseCase, Analytics, HandleFeedItemNavigationUseCase, UserProfileFlowUseCase
 * and GatedContentChecker.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@StabilityInferred(parameters = 1)
@MetaDefinition(
    binds = ["com.alviren.mclaren.mvi.MVI"],
    value = "com.alviren.mclaren.presentation.features.article_detail.ArticleDetailViewModel",
    moduleTagId = "aumww7:ComAlvirenMclarenPresentationFeaturesArticle_detailDiArticleDetailModule",
    dependencies = [
        "articleId:com.alviren.mclaren.domain.articles.model.ArticleId",
        "articleUseCase:com.alviren.mclaren.domain.articles.usecase.ArticleUseCase",
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "handleNavigation:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "gatedContentChecker:com.alviren.mclaren.domain.gating.GatedContentChecker"
    ]
)
/**
 * Unlike the other entries, the first dependency here is the domain model ArticleId rather than a
 * use case or service, so resolving this view model needs an ArticleId to be supplied.
 */
class _KSP_ComAlvirenMclarenPresentationFeaturesArticle_detailArticleDetailViewModel
