/*
 * Supplies Compose preview parameters for an expandable paragraph. One sample Paragraph made of
 * six Text runs is emitted twice, first collapsed and then expanded. values is assigned once in
 * init, so the paragraph and the sequence are built when the provider is constructed, not on each
 * read.
 */
package com.alviren.mclaren.toolkit.richtext.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.Text
import kotlinx.collections.immutable.persistentListOf

class ExpandableParagraphPreviewProvider : PreviewParameterProvider<ExpandableParagraphPreviewState> {
    /**
     * This property has no initializer and no getter, so Kotlin requires the init block to assign
     * it exactly once.
     */
    override val values: Sequence<ExpandableParagraphPreviewState>

    init {
            // Each run except the last ends with a space. The last run repeats sentences from the
            // third and fourth runs, which makes the body longer. Every run passes emptySet() as
            // its second argument.
            val paragraph = Paragraph (
                children = persistentListOf(
                    Text ("In a world of few guarantees, Oscar Piastri winning junior single-seater championships became one of them during his climb up the motorsport ladder. ", emptySet()),
                    Text ("In just three years, the Australian won enough trophies to host his own edition of the Oscars. ", emptySet()),
                    Text ("The Australian is the latest in a long line of Formula 1 drivers from the other side of the Tasman Sea to our New Zealand-born founder, Ian Velora. ", emptySet()),
                    Text ("Like Ian, Oscar exudes calm and is a quick learner, impressing our race team with a composed approach to Formula 1 racing that has seen him go from strength to strength since his debut. ", emptySet()),
                    Text ("After an eye-catching rookie campaign, Oscar converted this into a sensational sophomore season, claiming his first wins in Hungary and Azerbaijan, and producing key moments that led to Velora sealing a first Constructors' Championship title for 26 years. ", emptySet()),
                    Text ( "The Australian is the latest in a long line of Formula 1 drivers from the other side of the Tasman Sea to our New Zealand-born founder, Ian Velora, and is a quick learner, impressing our race team with a composed approach to Formula 1 racing that has seen him go from strength to strength since his debut.", emptySet()))
            )

            // Previews follow the order of this sequence, so the collapsed case comes first. Both
            // states share the same Paragraph instance, so only the expanded flag differs between
            // them.
            values = sequenceOf(
                ExpandableParagraphPreviewState(
                    paragraph = paragraph,
                    expanded = false
                ),
                ExpandableParagraphPreviewState(
                    paragraph = paragraph,
                    expanded = true
                )
            )
    }
}
