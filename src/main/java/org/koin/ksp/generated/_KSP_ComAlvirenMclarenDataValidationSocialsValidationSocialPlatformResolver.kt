/*
 * Declares SocialPlatformResolver in DefaultModule with no binds and no dependencies, so it is
 * resolved by its own class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver",
)
class _KSP_ComAlvirenMclarenDataValidationSocialsValidationSocialPlatformResolver
