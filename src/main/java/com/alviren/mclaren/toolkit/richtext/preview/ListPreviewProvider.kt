/*
 * Feeds four rich-text list trees to Compose previews through values, and the tooling draws one
 * preview per element. Every sample is an UnorderedList or OrderedList of ListItem nodes whose
 * children are Paragraph nodes wrapping Text runs, each run paired with a set of TextMark values
 * that is empty for plain text. The samples step up from flat bullet and numbered lists, to runs
 * marked bold or italic, to an item that holds a paragraph followed by its own sub-list.
 */
package com.alviren.mclaren.toolkit.richtext.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.content.BranchNode
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.ListItem
import com.alviren.mclaren.domain.common.model.content.OrderedList
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextMark
import com.alviren.mclaren.domain.common.model.content.UnorderedList
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf
import kotlinx.collections.immutable.persistentListOf

class ListPreviewProvider : PreviewParameterProvider<ContentNode> {
	/**
	 * Typed as BranchNode so the two list kinds share one element type, and because Sequence is
	 * covariant this also serves as the ContentNode sequence that values needs. In the last sample
	 * the first outer item has a Paragraph then a two-item UnorderedList as children, giving two
	 * levels of bullets.
	 */
	private val listSamples = sequenceOf<BranchNode>(
		// Simple bullet list
		UnorderedList(
			persistentListOf(
				ListItem(persistentListOf(Paragraph(persistentListOf(Text("First item", emptySet()))))),
				ListItem(persistentListOf(Paragraph(persistentListOf(Text("Second item", emptySet()))))),
				ListItem(persistentListOf(Paragraph(persistentListOf(Text("Third item", emptySet()))))),
			)
		),
		// Numbered list
		OrderedList(
			persistentListOf(
				ListItem(persistentListOf(Paragraph(persistentListOf(Text("First step", emptySet()))))),
				ListItem(persistentListOf(Paragraph(persistentListOf(Text("Second step", emptySet()))))),
				ListItem(persistentListOf(Paragraph(persistentListOf(Text("Third step", emptySet()))))),
			)
		),
		// List with formatted text
		UnorderedList(
			persistentListOf(
				ListItem(
					persistentListOf(
						Paragraph(
							persistentListOf(
								Text("Item with ", emptySet()),
								Text("bold text", setOf(TextMark.BOLD)),
							)
						)
					)
				),
				ListItem(
					persistentListOf(
						Paragraph(
							persistentListOf(
								Text("Item with ", emptySet()),
								Text("italic text", setOf(TextMark.ITALIC)),
							)
						)
					)
				),
			)
		),
		// Nested list
		UnorderedList(
			persistentListOf(
				ListItem(
					persistentListOf<BranchNode>(
						Paragraph(persistentListOf(Text("Nested list item", emptySet()))),
						UnorderedList(
							persistentListOf(
								ListItem(persistentListOf(Paragraph(persistentListOf(Text("Nested item 1", emptySet()))))),
								ListItem(persistentListOf(Paragraph(persistentListOf(Text("Nested item 2", emptySet()))))),
							)
						),
					)
				),
				ListItem(persistentListOf(Paragraph(persistentListOf(Text("Another item", emptySet()))))),
			)
		),
	)

	/**
	 * Hands out the same sequence on every read.
	 */
	override val values: Sequence<ContentNode> = listSamples
}
