/*
 * Feeds Compose previews one Heading for each level from H1 to H6. Each heading holds a single
 * Text run naming its level, and every run passes emptySet() as its second argument. The sequence
 * is built once per provider instance, and values returns that same sequence on every read.
 */
package com.alviren.mclaren.toolkit.richtext.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.content.Heading
import com.alviren.mclaren.domain.common.model.content.HeadingLevel
import com.alviren.mclaren.domain.common.model.content.Text
import kotlinx.collections.immutable.persistentListOf

class HeadingPreviewProvider : PreviewParameterProvider<Heading> {

    /**
     * The elements are in order from H1 to H6, so previews appear in that order. sequenceOf over
     * fixed elements yields the same items on every iteration.
     */
    private val headings = sequenceOf(
        Heading(
            level = HeadingLevel.H1,
            children = persistentListOf(Text("Heading 1", emptySet()))
        ),
        Heading(
            level = HeadingLevel.H2,
            children = persistentListOf(Text("Heading 2", emptySet()))
        ),
        Heading(
            level = HeadingLevel.H3,
            children = persistentListOf(Text("Heading 3", emptySet()))
        ),
        Heading(
            level = HeadingLevel.H4,
            children = persistentListOf(Text("Heading 4", emptySet()))
        ),
        Heading(
            level = HeadingLevel.H5,
            children = persistentListOf(Text("Heading 5", emptySet()))
        ),
        Heading(
            level = HeadingLevel.H6,
            children = persistentListOf(Text("Heading 6", emptySet()))
        )
    )

    override val values: Sequence<Heading>
        get() = headings
}
