/*
 * Adds the article detail feature to a navigation host as a nested graph whose start destination
 * renders the article screen. That destination accepts two deep-link patterns. Whichever one
 * matches, the articleId argument is read from the back-stack entry and wrapped into an ArticleId
 * before it reaches the route.
 */
package com.alviren.mclaren.presentation.features.article_detail.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.articles.model.ArticleId
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailRoute
import com.alviren.mclaren.presentation.features.article_detail.nav.ArticleDetailGraph.ArticleDetailDestination
import com.alviren.mclaren.toolkit.navigation.extension.composableWithBackStackEntry
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLink

/**
 * The nested graph is keyed by the ArticleDetailGraph type, and navigating to that type opens
 * ArticleDetailDestination.
 */
fun NavGraphBuilder.articleDetailNavigation() {
    // The start destination must also be registered inside this block, which articleDetailContent
    // does.
    navigation<ArticleDetailGraph>(
        startDestination = ArticleDetailDestination,
    ) {
        articleDetailContent()
    }
}

/**
 * If no articleId argument is present, the route receives null instead of an ArticleId, so the
 * route must handle a missing id.
 */
private fun NavGraphBuilder.articleDetailContent() {
    // The path form and the query form (an id that holds a category) open the same destination.
    composableWithBackStackEntry<ArticleDetailDestination>(
        deepLinks = listOf(
            ArticleDetailDestination.toNavDeepLink(),
            navDeepLink { uriPattern = "${AppDeepLinks.BASE}/article?id={articleId}" },
        ),
    ) { backStackEntry ->
        ArticleDetailRoute(
            backStackEntry,
            articleId = backStackEntry.arguments?.getString("articleId")?.let(::ArticleId),
        )
    }
}
