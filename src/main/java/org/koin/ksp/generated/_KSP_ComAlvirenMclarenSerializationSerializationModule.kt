/*
 * Koin metadata naming the serialization module, with the id that its definitions cite.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value="com.alviren.mclaren.serialization.SerializationModule", id="caiiae")
internal class _KSP_ComAlvirenMclarenSerializationSerializationModule
