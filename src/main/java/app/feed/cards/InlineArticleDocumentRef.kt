/*
 * Reads document from a receiver typed Any?. The cast throws for null or for any other type, and
 * the descriptor gives the getter's return type as ContentNodeDto.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.InlineArticleCardPayloadDto
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [InlineArticleCardPayloadDto.document]. */
object InlineArticleDocumentRef :
    PropertyReference1Impl(InlineArticleCardPayloadDto::class.java, "document", "getDocument()Lcom/alviren/mclaren/data/common/model/ContentNodeDto;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as InlineArticleCardPayloadDto).document
}
