/*
 * Names AuthModule as a Koin module with the id bj73y1.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "bj73y1", value = "com.alviren.mclaren.domain.auth.di.AuthModule")
class _KSP_ComAlvirenMclarenDomainAuthDiAuthModule
