/*
 * Provides a shared property reference whose get returns the media of a TextWithMedia receiver,
 * obtained by a direct cast.
 */
package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference that reads [ContentBlockDto.TextWithMedia.media]. */
class TextWithMediaMediaAccessor(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver that is not a TextWithMedia throws ClassCastException, and a null receiver throws
     * NullPointerException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ContentBlockDto.TextWithMedia).media
    companion object {
        /**
         * Single shared instance. Its signature string records that the getMedia getter returns a
         * ContentBlockDto.
         */
        @JvmField
        val mediaProperty = TextWithMediaMediaAccessor(
            ContentBlockDto.TextWithMedia::class.java, "media",
            "getMedia()Lcom/alviren/mclaren/data/apis/article/model/ContentBlockDto;", 0,
        )
    }
}
