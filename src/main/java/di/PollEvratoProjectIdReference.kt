/*
 * Reads evratoProjectId from a poll block through a single reusable reference object, so every
 * caller shares the same INSTANCE.
 */
package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to Poll.evratoProjectId. get casts its receiver, so a non-Poll receiver
 * throws ClassCastException.
 */
class PollEvratoProjectIdReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A null receiver fails the cast as well as a receiver of another block type.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ContentBlockDto.Poll).`evratoProjectId`
    }

    /**
     * INSTANCE is built once from the Poll class, the property name and the String-returning
     * getter signature.
     */
    companion object {
        @JvmField
        val INSTANCE = PollEvratoProjectIdReference(
            ContentBlockDto.Poll::class.java,
            "evratoProjectId",
            "getEvratoProjectId()Ljava/lang/String;",
            0,
        )
    }
}
