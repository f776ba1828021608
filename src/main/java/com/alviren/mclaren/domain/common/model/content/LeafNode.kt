/*
 * Sealed subtype of ContentNode, so its implementations must share this module and package.
 */
package com.alviren.mclaren.domain.common.model.content

sealed interface LeafNode : ContentNode
