/*
 * Property reference that reads title from an accordion image block; one shared INSTANCE serves
 * every caller.
 */
package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import kotlin.jvm.internal.PropertyReference1Impl

class AccordionImageTitleReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * The cast fails for any receiver that isn't an AccordionImage, including null.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ContentBlockDto.AccordionImage).`title`
    }

    /**
     * INSTANCE is built once from the owner class, the property name and the String-returning
     * getter signature.
     */
    companion object {
        @JvmField
        val INSTANCE = AccordionImageTitleReference(
            ContentBlockDto.AccordionImage::class.java,
            "title",
            "getTitle()Ljava/lang/String;",
            0,
        )
    }
}
