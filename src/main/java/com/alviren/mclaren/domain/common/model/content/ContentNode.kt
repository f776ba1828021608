/*
 * Sealed, member-free root type for every node in the content tree.
 */
package com.alviren.mclaren.domain.common.model.content

sealed interface ContentNode {
}
