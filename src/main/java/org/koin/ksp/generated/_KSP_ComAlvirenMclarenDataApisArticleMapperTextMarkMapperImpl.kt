/*
 * Makes TextMarkMapperImpl the TextMarkMapper of the article network module; it has no
 * dependencies, and TextNodeMapper consumes it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.common.mapper.TextMarkMapper"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.TextMarkMapperImpl"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperTextMarkMapperImpl
