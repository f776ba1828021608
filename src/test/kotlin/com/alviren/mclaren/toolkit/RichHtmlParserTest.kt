/*
 * Checks that RichHtmlParser turns HTML into a flat list of RichBlocks whose AnnotatedStrings
 * carry the inline styling and links. The tests compare blocks by type and plain text, by list
 * numbering and indent, and by the span styles and link annotations found at given words.
 */
package com.alviren.mclaren.toolkit

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.alviren.mclaren.toolkit.richtext.RichBlock
import com.alviren.mclaren.toolkit.richtext.RichHtmlParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RichHtmlParserTest {

    /**
     * The base text colour passed to the parser; unstyled runs are expected to carry exactly this
     * colour.
     */
    private val text = Color(0xFF111111)

    @Test
    fun `body children become blocks in document order and blank ones are dropped`() {
        // Blank paragraphs are dropped, while h3 and div become ordinary paragraphs.
        val blocks = RichHtmlParser.parse(
            "<p>First</p><p>  </p><blockquote>Said</blockquote><h3>Heading</h3><div>Plain</div>",
            text,
        )
        assertEquals(listOf("Paragraph:First", "BlockQuote:Said", "Paragraph:Heading", "Paragraph:Plain"),
            blocks.map { "${it::class.simpleName}:${it.textOf()}" })
    }

    @Test
    fun `ordered items number from one, bullets don't advance the count, indent comes from ql-indent`() {
        // Trace: "One" gets 1, the bullet keeps the count, the blank item is dropped without
        // counting, so "Two" gets 2 with indent 2 taken from its class list; the ul starts again
        // at 1.
        val blocks = RichHtmlParser.parse(
            """<ol>
              <li data-list="ordered">One</li>
              <li data-list="bullet" class="ql-indent-1">Sub</li>
              <li data-list="ordered"> </li>
              <li data-list="ordered" class="x ql-indent-2">Two</li>
            </ol><ul><li data-list="ordered">Again</li></ul>""",
            text,
        )
        // OrderedItem takes number then indent, while BulletItem takes only indent; the expected
        // blocks reuse the parsed text so that only structure is compared.
        assertEquals(
            listOf(
                RichBlock.OrderedItem(1, 0, blocks[0].text()),
                RichBlock.BulletItem(1, blocks[1].text()),
                RichBlock.OrderedItem(2, 2, blocks[2].text()),
                RichBlock.OrderedItem(1, 0, blocks[3].text()),
            ),
            blocks,
        )
        assertEquals(listOf("One", "Sub", "Two", "Again"), blocks.map { it.textOf() })
    }

    @Test
    fun `inline tags style their runs and links cover their whole text`() {
        val paragraph = RichHtmlParser.parse(
            """<p>a <b>bold <i>both</i></b> <a href="https://x.test/p">go <u>there</u></a> <a href=" ">none</a>""" +
                """ <span style="color: rgb(1, 2, 3); background-color: red">tint</span></p>""",
            text,
        ).single() as RichBlock.Paragraph
        val s = paragraph.text
        // Whitespace between inline tags survives as single spaces.
        assertEquals("a bold both go there none tint", s.text)

        // Returns the styles of every span covering the first character of the word's first
        // occurrence.
        fun styleAt(word: String) = s.spanStyles.filter { s.text.indexOf(word) in it.start until it.end }.map { it.item }
        assertTrue(styleAt("both").any { it.fontWeight == FontWeight.Bold && it.fontStyle == FontStyle.Italic })
        assertTrue(styleAt("a ").all { it.color == text && it.fontWeight == null })

        // Exactly one annotation: the blank href adds none.
        val link = s.getLinkAnnotations(0, s.length).single()
        assertEquals("https://x.test/p", (link.item as LinkAnnotation.Url).url)
        assertEquals("go there", s.text.substring(link.start, link.end))
        // A link's runs are expected in the fixed link colour (255, 153, 0) and underlined.
        assertTrue(styleAt("there").any { it.color == Color(255, 153, 0) && it.textDecoration == TextDecoration.Underline })

        // a blank href is styled as a link but not clickable; an unparsable colour keeps the inherited one
        assertTrue(styleAt("none").any { it.textDecoration == TextDecoration.Underline })
        assertTrue(styleAt("tint").any { it.color == Color(1, 2, 3) && it.background == Color.Unspecified })
    }

    /**
     * The when has no else, so a new RichBlock subtype fails to compile here until it is handled.
     */
    private fun RichBlock.text() = when (this) {
        is RichBlock.Paragraph -> text
        is RichBlock.BulletItem -> text
        is RichBlock.OrderedItem -> text
        is RichBlock.BlockQuote -> text
    }

    private fun RichBlock.textOf() = text().text
}
