/*
 * Supplies the app module's Logger binding through ReleaseLogger, the type many definitions here
 * list as a dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "6tpfcc:ComAlvirenMclarenDiAppModule", value = "com.alviren.mclaren.logging.ReleaseLogger")
class _KSP_ComAlvirenMclarenLoggingReleaseLogger
