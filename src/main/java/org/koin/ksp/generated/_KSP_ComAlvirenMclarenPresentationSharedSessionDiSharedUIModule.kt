/*
 * Empty marker class whose Koin metadata names the shared UI module and gives its id.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id="a2v449", value="com.alviren.mclaren.presentation.shared.session.di.SharedUIModule")
internal class _KSP_ComAlvirenMclarenPresentationSharedSessionDiSharedUIModule
