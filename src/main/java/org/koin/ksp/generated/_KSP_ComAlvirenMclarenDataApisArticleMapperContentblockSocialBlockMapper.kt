/*
 * Registers SocialBlockMapper as a ContentBlockMapper in the article network module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency entry is a parameter name and a type joined by a colon, so this mapper takes a
 * SocialPlatformResolver, a SocialUrlValidator and a TwitterShortUrlResolver, each needing its own
 * definition to resolve.
 */
@MetaDefinition(
  binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"],
  dependencies = ["platformResolver:com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver",
    "urlValidator:com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator",
    "shortUrlResolver:com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.SocialBlockMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockSocialBlockMapper
