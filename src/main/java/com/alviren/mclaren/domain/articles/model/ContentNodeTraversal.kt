package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.content.BranchNode
import com.alviren.mclaren.domain.common.model.content.ContentNode

// Typed, reified find-all starting from this node (inclusive)
inline fun <reified T : ContentNode> ContentNode.findAll(): List<T> = findAllInternal(T::class.java)

// Predicate-based traversal (inclusive), pre-order by declared children order
fun ContentNode.findAll(predicate: (ContentNode) -> Boolean): List<ContentNode> =
    buildList {
        // The node itself is tested first, so results come in pre-order.
        if (predicate(this@findAll)) add(this@findAll)
        if (this@findAll is BranchNode) {
            // Children are visited in declared order; non-branch nodes only test themselves.
            children.forEach { child ->
                child.findAll(predicate).forEach { add(it) }
            }
        }
    }

// Typed find-all across multiple roots
inline fun <reified T : ContentNode> List<ContentNode>.findAll(): List<T> =
    buildList {
        // Results are concatenated root by root, keeping each root's pre-order.
        this@findAll.forEach { root -> root.findAllInternal(T::class.java).forEach { add(it) } }
    }

// Predicate-based traversal across multiple roots
fun List<ContentNode>.findAll(predicate: (ContentNode) -> Boolean): List<ContentNode> =
    buildList {
        this@findAll.forEach { root -> root.findAll(predicate).forEach { add(it) } }
    }

// Internal typed DFS using Java reflection for reified isInstance
@PublishedApi
internal fun <T : ContentNode> ContentNode.findAllInternal(clazz: Class<T>): List<T> =
    buildList {
        // Class.isInstance lets the inline reified overloads share one non-inline recursive walk.
        if (clazz.isInstance(this@findAllInternal)) {
            // isInstance just passed, so this cast always succeeds.
            @Suppress("UNCHECKED_CAST")
            add(this@findAllInternal as T)
        }
        if (this@findAllInternal is BranchNode) {
            children.forEach { child -> addAll(child.findAllInternal(clazz)) }
        }
    }
