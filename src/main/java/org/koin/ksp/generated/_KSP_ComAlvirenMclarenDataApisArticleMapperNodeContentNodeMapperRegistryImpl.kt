/*
 * Makes ContentNodeMapperRegistryImpl the ContentNodeMapperRegistry of the article network module;
 * it takes only TextNodeMapper, while most node mappers here take this registry back.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"],
  dependencies = ["textNodeMapper:com.alviren.mclaren.data.apis.article.mapper.node.TextNodeMapper"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.node.ContentNodeMapperRegistryImpl"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperNodeContentNodeMapperRegistryImpl
