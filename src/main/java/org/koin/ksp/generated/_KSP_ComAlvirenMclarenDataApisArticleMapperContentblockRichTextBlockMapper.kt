/*
 * Records that RichTextBlockMapper is bound to ContentBlockMapper in the article network module
 * and receives the ContentNodeMapperRegistry under the parameter name registry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"],
  dependencies = ["registry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.RichTextBlockMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockRichTextBlockMapper
