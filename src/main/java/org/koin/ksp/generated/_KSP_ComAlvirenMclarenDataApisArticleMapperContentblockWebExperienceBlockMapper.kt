/*
 * Binds WebExperienceBlockMapper to ContentBlockMapper in the article network module with a
 * WebExperiencePreloadRequestSender passed as preloadFlow; six definitions in this document bind
 * ContentBlockMapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"],
  dependencies = ["preloadFlow:com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.WebExperienceBlockMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockWebExperienceBlockMapper
