/*
 * Supplies three named HTML snippets to Compose previews, one per element of values: inline
 * colours and text styles with a link, ordered and bullet lists whose second items carry an indent
 * class, and a blockquote plus strikethrough, superscript and subscript.
 */
package com.alviren.mclaren.toolkit.richtext.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class RichHtmlPreviewProvider : PreviewParameterProvider<RichHtmlPreviewData> {
	/**
	 * Each snippet is a raw string passed through trimIndent, which drops the first and last blank
	 * lines and the common leading indentation, so the markup starts at column zero while nested
	 * tags keep their relative indent.
	 */
	private val htmlSamples = sequenceOf(
		RichHtmlPreviewData(
			name = "Basic Text + Colors",
			html =
				"""
				<p>
				    <span style="background-color: rgb(0, 102, 204);">This</span>
				    <span style="color: rgb(230, 0, 0);">is</span>
				    <em>rich</em> <strong>text</strong> with
				    <a href="https://company.example">links</a>
				</p>
				""".trimIndent()
		),
		
		RichHtmlPreviewData(
			name = "Lists",
			html =
				"""
				<ol>
				    <li data-list="ordered">Item 1</li>
				    <li data-list="ordered" class="ql-indent-1">Item 2-a</li>
				</ol>
				<ul>
				    <li data-list="bullet">Bullet 1</li>
				    <li data-list="bullet" class="ql-indent-1">
				        <span style="background-color: rgb(255, 153, 0);">Orange Bullet</span>
				    </li>
				</ul>
				""".trimIndent()
		),
		
		RichHtmlPreviewData(
			name = "Quote + Complex",
			html =
				"""
				<blockquote>Multi-line quote with <em>formatting</em> and <u>underline</u></blockquote>
				<p><s>Strikethrough</s> <sup>Superscript</sup> <sub>Subscript</sub></p>
				""".trimIndent()
		)
	)

	override val values: Sequence<RichHtmlPreviewData> = htmlSamples
}
