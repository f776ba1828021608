/*
 * Marks AuthModule as the module with id 53mgb4, the value that begins every auth moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "53mgb4", value = "com.alviren.mclaren.data.apis.auth.di.AuthModule")
class _KSP_ComAlvirenMclarenDataApisAuthDiAuthModule
