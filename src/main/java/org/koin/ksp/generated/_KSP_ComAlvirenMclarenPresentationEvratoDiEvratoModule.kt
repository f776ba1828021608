/*
 * Marks EvratoModule as a module that the Evrato definitions below reference through the id
 * q4la65.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "q4la65", value =
    "com.alviren.mclaren.presentation.evrato.di.EvratoModule")
class _KSP_ComAlvirenMclarenPresentationEvratoDiEvratoModule
