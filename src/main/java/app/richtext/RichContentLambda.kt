/*
 * Adapts one untyped two-argument composable call to three rendering uses chosen by kind, casting
 * the stored target and content to what each use needs. Kinds 0 and 1 render a content node with a
 * paragraph config and a link handler; they differ only in which argument holds the node.
 */
package app.richtext

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.paging.PagingItem
import com.alviren.mclaren.toolkit.richtext.ParagraphRenderConfig
import com.alviren.mclaren.toolkit.richtext.RenderContentNode

// kind 0: (content node, unused config); kind 1: (animated content scope, target node);
// otherwise: (lazy item scope, index into the paging items).
class RichContentLambda(
  val kind: Int,
  val target: Any?,
  val content: Function<*>,
) {
  @Composable
  operator fun invoke(p1: Any, p2: Any) {
    when (kind) {
      0 -> RenderContentNode(
        p1 as ContentNode,
        paragraphConfig = target as ParagraphRenderConfig,
        onLinkClick = content as (Any?) -> Unit,
      )
      1 -> RenderContentNode(
        p2 as ContentNode,
        paragraphConfig = target as ParagraphRenderConfig,
        onLinkClick = content as (Any?) -> Unit,
      )
      else -> {
        val index: Int = p2 as Int
        // The target is read as paging items and indexed with the second argument, which is cast
        // to Int.
        val item: PagingItem? = (target as LazyPagingItems<PagingItem>)[index]
        // A null entry at that index renders nothing.
        if (item != null) (content as @Composable LazyItemScope.(PagingItem) -> Unit).invoke(p1 as LazyItemScope, item)
      }
    }
  }
}
