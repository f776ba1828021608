/*
 * Records ArticleDetailModule under id aumww7, which ArticleDetailViewModel repeats in its
 * moduleTagId.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@StabilityInferred(parameters = 1)
@MetaModule(
    value = "com.alviren.mclaren.presentation.features.article_detail.di.ArticleDetailModule",
    id = "aumww7"
)
class _KSP_ComAlvirenMclarenPresentationFeaturesArticle_detailDiArticleDetailModule
