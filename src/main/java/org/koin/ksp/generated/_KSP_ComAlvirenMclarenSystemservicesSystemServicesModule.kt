/*
 * Koin metadata naming the system services module, with the id that four function definitions
 * cite.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value="com.alviren.mclaren.systemservices.SystemServicesModule", id="cwqpym")
internal class _KSP_ComAlvirenMclarenSystemservicesSystemServicesModule
