package com.alviren.mclaren.toolkit.richtext

import androidx.compose.ui.graphics.Color
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import app.richtext.HtmlBodyParser

object RichHtmlParser {
    /** Parse a body fragment html into a list of RichBlock; returns an empty list if parsing fails. */
    fun parse(html: String, defaultTextColor: Color): List<RichBlock> {
        // Any Throwable from parsing, including Errors, is swallowed and turned into an empty
        // list, so callers never see a failure.
        return try {
            val doc: Document = Jsoup.parseBodyFragment(html)
            val body: Element = doc.body()
            HtmlBodyParser.parseBody(body, defaultTextColor)
        } catch (t: Throwable) {
            emptyList()
        }
    }
}
