/*
 * Class marker with an optional type name, kept only in source code.
 */
package com.alviren.mclaren.data.toolkit.jsonapi.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class AutoSerializable(
    val typeName: String = ""
)
