/*
 * Names BloomreachModule for Koin. Its id prefixes the moduleTagId of the analytics, notification,
 * push and SDK definitions.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "8070fn", value = "com.alviren.mclaren.bloomreach.impl.di.BloomreachModule")
class _KSP_ComAlvirenMclarenBloomreachImplDiBloomreachModule {
}
