/*
 * Declares SystemTimeProvider in DefaultModule, bound as the TimeProvider interface named in
 * binds, with no dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.maclaren.domain.datetime.TimeProvider"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.datetime.SystemTimeProvider",
)
class _KSP_ComAlvirenMclarenDatetimeSystemTimeProvider
