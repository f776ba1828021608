/*
 * Property reference that reads title from a FAQ block through one shared INSTANCE.
 */
package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import kotlin.jvm.internal.PropertyReference1Impl

class FaqTitleReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Any receiver that isn't a Faq fails the cast, and so does null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ContentBlockDto.Faq).`title`
    }

    /**
     * INSTANCE is created once from the Faq class, the name "title" and the getter signature.
     */
    companion object {
        @JvmField
        val INSTANCE = FaqTitleReference(
            ContentBlockDto.Faq::class.java,
            "title",
            "getTitle()Ljava/lang/String;",
            0,
        )
    }
}
