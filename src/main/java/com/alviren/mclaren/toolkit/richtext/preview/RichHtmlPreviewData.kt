/*
 * Pairs a display name with a raw HTML snippet for rich-text previews.
 */
package com.alviren.mclaren.toolkit.richtext.preview

data class RichHtmlPreviewData(
	val name: String,
	val html: String,
)
