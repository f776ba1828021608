/*
 * Names DataFlowModule with the id 5ffm5h, shared by the application scope and the four dispatcher
 * definitions.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "5ffm5h", value = "com.alviren.mclaren.di.DataFlowModule")
class _KSP_ComAlvirenMclarenDiDataFlowModule
