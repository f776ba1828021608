/*
 * Supplies three one-paragraph samples to Compose previews, one per element of values: plain text,
 * alternating plain, bold and italic Text runs, and a sentence whose middle word is a Hyperlink to
 * an external Link. Runs are listed in reading order, with spaces kept inside the Text strings.
 */
package com.alviren.mclaren.toolkit.richtext.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Hyperlink
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextMark
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf
import kotlinx.collections.immutable.persistentListOf

class ParagraphPreviewProvider : PreviewParameterProvider<Paragraph> {
	/**
	 * The link sample needs the explicit ContentNode type argument because its list mixes Text
	 * with a Hyperlink, whose text carries LINK_COLOR as its only mark.
	 */
	private val paragraphSamples = sequenceOf(
		// Simple paragraph
		Paragraph(
			persistentListOf(
				Text("This is a simple paragraph with plain text.", emptySet())
			)
		),
		// Paragraph with formatting
		Paragraph(
			persistentListOf(
				Text("This paragraph has ", emptySet()),
				Text("bold", setOf(TextMark.BOLD)),
				Text(" and ", emptySet()),
				Text("italic", setOf(TextMark.ITALIC)),
				Text(" text.", emptySet()),
			)
		),
		// Paragraph with link
		Paragraph(
			persistentListOf<ContentNode>(
				Text("Click ", emptySet()),
				Hyperlink(
					Link.External("https://example.com"),
					persistentListOf(Text("here", setOf(TextMark.LINK_COLOR))),
				),
				Text(" for more info.", emptySet()),
			)
		),
	)

	override val values: Sequence<Paragraph> = paragraphSamples
}
