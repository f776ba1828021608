/*
 * Turns an HTML body fragment into a flat list of RichBlock values for display. parse walks the
 * body's top-level elements and sends each one to a handler chosen by tag. Each handler builds one
 * styled string per block or list item and drops results whose text is blank. Building recurses
 * through child nodes and merges the style from applyTagStyle at every element, so inner tags
 * inherit outer formatting. Anchors with a non-blank href are wrapped in URL link annotations, and
 * list items take their type and nesting from data-list and ql-indent-N attributes rather than
 * from the ol/ul tag.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import java.util.Locale
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

object RichHtmlParser {
    /** Parse a body fragment html into a list of RichBlock; returns an empty list if parsing fails. */
    fun parse(html: String, defaultTextColor: Color): List<RichBlock> {
        return try {
            val doc: Document = Jsoup.parseBodyFragment(html)
            val body: Element = doc.body()
            val blocks = mutableListOf<RichBlock>()
            // Only the body's direct children are walked here; nested markup is left to the
            // handlers, which append in document order. Locale.ROOT keeps tag matching independent
            // of the device locale.
            body.children().forEach { element ->
                when (element.tagName().lowercase(Locale.ROOT)) {
                    "p" -> handleParagraph(element, defaultTextColor, blocks)
                    "ol", "ul" -> handleList(element, defaultTextColor, blocks, 0)
                    "blockquote" -> handleBlockQuote(element, defaultTextColor, blocks)
                    else -> handleDefault(element, defaultTextColor, blocks)
                }
            }
            blocks
        } catch (t: Throwable) {
            emptyList()
        }
    }
}

/**
 * colorInt is a Color's packed value passed through toLong, and toULong restores the same bits, so
 * the base color round-trips exactly. Only the element's children are walked, so the element's own
 * tag adds no style; only tags below it do.
 */
fun buildAnnotatedString(element: Element, colorInt: Long): AnnotatedString {
    return buildAnnotatedString {
        val baseStyle = SpanStyle(color = Color(colorInt.toULong()))

        element.childNodes().forEach { node ->
            when (node) {
                is TextNode -> appendTextNode(node, baseStyle)

                is Element -> appendElementNode(node, baseStyle)
            }
        }
    }
}

/**
 * Styles accumulate down the tree. For example, <b><i>x</i></b> reaches "x" with both bold and
 * italic merged into the inherited base color.
 */
private fun AnnotatedString.Builder.appendElementNode(element: Element, currentStyle: SpanStyle) {
    val tag = element.tagName().lowercase()
    // An anchor with a blank href falls through to the general path below: it still gets link
    // styling but no link annotation.
    if (tag == "a") {
        val href = element.attr("href")
        val linkStyle = applyTagStyle(element, currentStyle)
        if (href.isNotBlank()) {
            // The builder's length before and after appending the children marks the range that
            // the URL annotation covers, including any nested formatting.
            val start = length
            element.childNodes().forEach { child ->
                when (child) {
                    is TextNode -> appendTextNode(child, linkStyle)

                    is Element -> appendElementNode(child, linkStyle)
                }
            }
            val end = length
            addLink(LinkAnnotation.Url(href), start = start, end = end)
            return
        }
    }

    val mergedStyle = applyTagStyle(element, currentStyle)
    element.childNodes().forEach { child ->
        when (child) {
            is TextNode -> appendTextNode(child, mergedStyle)

            is Element -> appendElementNode(child, mergedStyle)
        }
    }
}

private fun AnnotatedString.Builder.appendTextNode(node: TextNode, style: SpanStyle) {
    // Pushing and popping around each text run keeps a style from leaking into the sibling text
    // that follows.
    pushStyle(style)
    append(node.text())
    pop()
}

private fun handleBlockQuote(element: Element, color: Color, blocks: MutableList<RichBlock>) {
    val text = buildAnnotatedString(element, color.value.toLong())
    if (text.text.isNotBlank()) {
        blocks.add(RichBlock.BlockQuote(text))
    }
}

/**
 * Any top-level tag without its own handler, such as div or h1, becomes a plain Paragraph.
 */
private fun handleDefault(element: Element, color: Color, blocks: MutableList<RichBlock>) {
    val text = buildAnnotatedString(element, color.value.toLong())
    if (text.text.isNotBlank()) {
        blocks.add(RichBlock.Paragraph(text))
    }
}

/**
 * The list type comes from each item's data-list attribute, not from the ol/ul tag. The counter
 * increments before use and bullets do not reset it: with startNumber 0, the sequence ordered,
 * bullet, ordered gives 1, bullet, 2.
 */
private fun handleList(element: Element, color: Color, blocks: MutableList<RichBlock>, startNumber: Int) {
    var number = startNumber
    for (item in element.select("li")) {
        val listType = item.attr("data-list")
        // Nesting depth comes from ql-indent-N class names.
        val indent = try {
            // The class "ql-indent-2 foo" yields 2. The largest match wins, and no match gives 0.
            item.className().split(" ")
                .mapNotNull {
                    if (it.startsWith("ql-indent-")) it.removePrefix("ql-indent-").toIntOrNull() else null
                }
                .maxOrNull() ?: 0
        } catch (e: Throwable) {
            0
        }
        val text = buildAnnotatedString(item, color.value.toLong())
        if (text.text.isNotBlank()) {
            if (listType == "ordered") {
                number++
                blocks.add(RichBlock.OrderedItem(number, indent, text))
            } else {
                blocks.add(RichBlock.BulletItem(indent, text))
            }
        }
    }
}

private fun handleParagraph(element: Element, color: Color, blocks: MutableList<RichBlock>) {
    val text = buildAnnotatedString(element, color.value.toLong())
    if (text.text.isNotBlank()) {
        blocks.add(RichBlock.Paragraph(text))
    }
}

/**
 * merge lets fields set by the tag override the incoming style while every other field is
 * inherited.
 */
fun applyTagStyle(element: Element, style: SpanStyle): SpanStyle {
    return when (element.tagName().lowercase()) {
        "strong", "b" -> style.merge(SpanStyle(fontWeight = FontWeight.Bold))
        "i", "em" -> style.merge(SpanStyle(fontStyle = FontStyle.Italic))
        "u" -> style.merge(SpanStyle(textDecoration = TextDecoration.Underline))
        "del", "s", "strike" -> style.merge(SpanStyle(textDecoration = TextDecoration.LineThrough))
        "sub" -> style.merge(SpanStyle(baselineShift = BaselineShift.Subscript))
        "sup" -> style.merge(SpanStyle(baselineShift = BaselineShift.Superscript))
        "a" -> style.merge(
            SpanStyle(
                color = parseRgbColor("rgb(255, 153, 0)") ?: style.color,
                textDecoration = TextDecoration.Underline
            )
        )

        "span" -> {
            val styleAttr = element.attr("style")
            if (styleAttr.isBlank()) return style

            // Declarations are parsed in order and assignment overwrites, so a later color that is
            // not rgb, such as "color: #f00", resets the earlier value to null.
            val declarations = styleAttr.split(";")
            var color: Color? = null
            var background: Color? = null

            for (declaration in declarations) {
                val parts = declaration.split(":").map { it.trim().lowercase() }
                // A declaration with no colon, or with more than one colon, is skipped.
                if (parts.size == 2) {
                    val key = parts[0]
                    val value = parts[1]
                    when (key) {
                        "color" -> color = parseRgbColor(value)

                        "background-color" -> background = parseRgbColor(value)
                    }
                }
            }

            // An Unspecified color leaves the inherited value in place during merge, so a span
            // that sets only color keeps the outer background.
            style.merge(
                SpanStyle(
                    color = color ?: Color.Unspecified,
                    background = background ?: Color.Unspecified
                )
            )
        }

        else -> style
    }
}

fun parseRgbColor(value: String): Color? {
    // Only the "rgb(r, g, b)" form with integer parts is accepted. For "rgba(1,2,3,0.5)" the
    // prefix is not removed, so only 2 of the parts parse as integers and the result is null.
    // Percentage values also fail.
    if (!value.startsWith("rgb")) return null
    val numbers = value.removePrefix("rgb(").removeSuffix(")").split(",")
        .mapNotNull { it.trim().toIntOrNull() }
    return if (numbers.size == 3) Color(numbers[0], numbers[1], numbers[2]) else null
}
