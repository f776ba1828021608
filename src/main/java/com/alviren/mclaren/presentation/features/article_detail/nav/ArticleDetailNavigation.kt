package com.alviren.mclaren.presentation.features.article_detail.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.presentation.features.article_detail.nav.ArticleDetailGraph.ArticleDetailDestination
import com.alviren.mclaren.toolkit.navigation.extension.composableWithBackStackEntry

/**
 * Adds the article detail graph to the enclosing navigation graph.
 */
fun NavGraphBuilder.articleDetailNavigation() {
    // The graph holds a single destination, so that destination is also its start.
    navigation<ArticleDetailGraph>(
        startDestination = ArticleDetailDestination,
    ) {
        articleDetailContent()
    }
}

private fun NavGraphBuilder.articleDetailContent() {
    composableWithBackStackEntry<ArticleDetailDestination> { backStackEntry ->
        ArticleDetailScreen()
    }
}
