/*
 * Declares SocialUrlValidator in DefaultModule with no binds and no dependencies, so it is
 * resolved under its own class name.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator",
)
class _KSP_ComAlvirenMclarenDataValidationSocialsValidationSocialUrlValidator
