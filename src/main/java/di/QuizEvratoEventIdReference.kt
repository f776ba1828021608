/*
 * Reads evratoEventId from a quiz block through one shared reference object, so every caller uses
 * the same INSTANCE.
 */
package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to Quiz.evratoEventId. get casts its receiver, so a non-Quiz receiver
 * throws ClassCastException.
 */
class QuizEvratoEventIdReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A null receiver fails the cast too, not only a receiver of another block type.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ContentBlockDto.Quiz).`evratoEventId`
    }

    /**
     * INSTANCE is built once from the Quiz class, the property name and the getter signature that
     * returns String.
     */
    companion object {
        @JvmField
        val INSTANCE = QuizEvratoEventIdReference(
            ContentBlockDto.Quiz::class.java,
            "evratoEventId",
            "getEvratoEventId()Ljava/lang/String;",
            0,
        )
    }
}
