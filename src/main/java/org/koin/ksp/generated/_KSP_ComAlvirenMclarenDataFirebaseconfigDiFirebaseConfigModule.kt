/*
 * Names FirebaseConfigModule with id "pczouj", the prefix its definitions use in their module tag.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.alviren.mclaren.data.firebaseconfig.di.FirebaseConfigModule", id = "pczouj")
class _KSP_ComAlvirenMclarenDataFirebaseconfigDiFirebaseConfigModule {}
