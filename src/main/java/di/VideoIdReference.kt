/*
 * Property reference that reads videoId from a video block through one shared INSTANCE.
 */
package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import kotlin.jvm.internal.PropertyReference1Impl

class VideoIdReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The cast fails for any receiver that isn't a Video, including null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ContentBlockDto.Video).`videoId`
    }

    /**
     * INSTANCE is created once from the Video class, the name "videoId" and the String-returning
     * getter signature.
     */
    companion object {
        @JvmField
        val INSTANCE = VideoIdReference(
            ContentBlockDto.Video::class.java,
            "videoId",
            "getVideoId()Ljava/lang/String;",
            0,
        )
    }
}
