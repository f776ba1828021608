/*
 * Throws IllegalStateException naming the missing CompositionLocal; the Nothing return type lets
 * it stand in for any default value.
 */
package com.alviren.mclaren.presentation.design_system.theme.helper

fun noLocalProvidedFor(name: String?): Nothing {
    error("CompositionLocal $name not provided!")
}
