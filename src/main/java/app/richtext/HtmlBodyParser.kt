/*
 * Flattens the direct children of an HTML body element into a list of content nodes. Each child is
 * sent, by its lower-cased tag name, to a handler that gets the element, the accent color and the
 * one shared result list.
 */
package app.richtext

import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.toolkit.richtext.handleBlockQuote
import com.alviren.mclaren.toolkit.richtext.handleDefault
import com.alviren.mclaren.toolkit.richtext.handleList
import com.alviren.mclaren.toolkit.richtext.handleParagraph
import java.util.Locale
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

object HtmlBodyParser {
  @JvmStatic
  fun parseBody(
    body: Element,
    brandAccentColor: Color
  ): ArrayList<ContentNode> {
    val nodes = ArrayList<ContentNode>()
    val elements: Elements = body.children()
    // Only direct children are visited here; anything nested below them is left to the handler
    // that receives the child.
    elements.forEach { element ->
      val tag = element.tagName().lowercase(Locale.ROOT)
      when (tag) {
        "p" -> {
          handleParagraph(element, brandAccentColor, nodes)
        }

        "ol" -> {
          // Ordered and unordered lists go to the same handler with identical arguments, so they
          // are not told apart here.
          handleList(
            element,
            brandAccentColor,
            nodes,
            0
          )
        }

        "ul" -> {
          handleList(
            element,
            brandAccentColor,
            nodes,
            0
          )
        }

        "blockquote" -> {
          handleBlockQuote(
            element,
            brandAccentColor,
            nodes
          )
        }
        else -> {
          handleDefault(
            element,
            brandAccentColor,
            nodes
          )
        }
      }
    }
    // An element with no children yields an empty list.
    return nodes
  }
}
