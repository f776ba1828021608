/*
 * Registers VideoBlockMapper as a ContentBlockMapper in the article network module; the annotation
 * lists no dependencies, so nothing is injected into it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.VideoBlockMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockVideoBlockMapper
