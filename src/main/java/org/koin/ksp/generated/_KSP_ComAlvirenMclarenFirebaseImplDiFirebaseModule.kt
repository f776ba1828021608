/*
 * Names the Firebase module and gives the id its token provider references.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "sare5", value = "com.alviren.mclaren.firebase.impl.di.FirebaseModule")
class _KSP_ComAlvirenMclarenFirebaseImplDiFirebaseModule
