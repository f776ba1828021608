package com.alviren.mclaren.domain.common.model.content

/**
 * A divider line. It carries no text or children, so a single object serves every rule.
 */
data object HorizontalRule : LeafNode
