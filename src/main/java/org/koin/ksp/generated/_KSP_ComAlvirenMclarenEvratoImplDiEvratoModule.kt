package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

/**
 * Id mcqvit prefixes the Evrato connect listener's moduleTagId.
 */
@MetaModule(id = "mcqvit", value = "com.alviren.mclaren.evrato.impl.di.EvratoModule")
class _KSP_ComAlvirenMclarenEvratoImplDiEvratoModule
