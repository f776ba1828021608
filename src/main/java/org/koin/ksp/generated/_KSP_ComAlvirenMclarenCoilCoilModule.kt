/*
 * Names CoilModule for Koin under its own module id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "4b5ape", value = "com.alviren.mclaren.coil.CoilModule")
class _KSP_ComAlvirenMclarenCoilCoilModule {
}
