/*
 * Koin metadata for the function that supplies CurrentActivityProvider in the system services
 * module; it lists no dependencies. The tab launcher consumes this binding.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value="com.alviren.mclaren.systemservices.provideCurrentActivityProvider", binds=["com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider"], moduleTagId="cwqpym:ComAlvirenMclarenSystemservicesSystemServicesModule")
internal class _KSP_ComAlvirenMclarenSystemservicesProvideCurrentActivityProvider
