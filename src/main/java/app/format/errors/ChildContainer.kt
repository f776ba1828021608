/*
 * Pairs a mutable untyped child list with an expanded flag that starts false.
 */
package app.format.errors

class ChildContainer {
    val children = ArrayList<Any?>()
    var expanded: Boolean = false
}
