/*
 * Registers JsonApiInitializer in the app module, bound to SelfInitializing and needing only a
 * Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.startup.SelfInitializing"], dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.jsonapi.JsonApiInitializer")
class _KSP_ComAlvirenMclarenJsonapiJsonApiInitializer
