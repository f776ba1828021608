package di

import com.alviren.mclaren.data.apis.article.mapper.contentblock.RichTextBlockMapper
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto

/** Tests whether a RichText block's content maps to a content node. */
internal class RichTextHasContentPredicate(
    @JvmField val mapper: RichTextBlockMapper,
) : suspend (ContentBlockDto.RichText) -> Boolean {
    /**
     * Only a null mapped node gives false. The content is mapped again on every call.
     */
    override suspend fun invoke(richText: ContentBlockDto.RichText): Boolean =
        mapper.mapContentNode(richText.content) != null
}
