/*
 * Provides a shared property reference whose get returns the text of a TextWithMedia receiver,
 * read through a cast.
 */
package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference that reads [ContentBlockDto.TextWithMedia.text]. */
class TextWithMediaTextAccessor(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver of the wrong type throws ClassCastException, and a null receiver throws
     * NullPointerException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ContentBlockDto.TextWithMedia).text
    companion object {
        /**
         * Single shared instance. Its signature string records that the getText getter returns a
         * ContentNodeDto.
         */
        @JvmField
        val textProperty = TextWithMediaTextAccessor(
            ContentBlockDto.TextWithMedia::class.java, "text",
            "getText()Lcom/alviren/mclaren/data/common/model/ContentNodeDto;", 0,
        )
    }
}
