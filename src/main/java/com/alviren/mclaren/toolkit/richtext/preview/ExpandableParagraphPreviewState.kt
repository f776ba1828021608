/*
 * Pairs a sample Paragraph with an expanded flag for one preview case.
 */
package com.alviren.mclaren.toolkit.richtext.preview

import com.alviren.mclaren.domain.common.model.content.Paragraph

data class ExpandableParagraphPreviewState(val paragraph: Paragraph, val expanded: Boolean)
