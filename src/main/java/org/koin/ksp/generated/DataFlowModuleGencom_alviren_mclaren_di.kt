/*
 * Exposes, through DataFlowModule, a Koin module that declares nothing.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.di.DataFlowModule
import org.koin.dsl.module

/**
 * The block is empty, so loading it registers no types.
 */
val com_alviren_mclaren_di_DataFlowModule: org.koin.core.module.Module get() = module { }

// module DataFlowModule
val DataFlowModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_di_DataFlowModule
