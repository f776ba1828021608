/*
 * Provides a shared property reference whose get reads Quote.quote from a receiver by casting it
 * to Quote.
 */
package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference that reads [ContentBlockDto.Quote.quote]. */
class QuoteTextAccessor(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver of any other type throws ClassCastException, and a null receiver throws
     * NullPointerException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ContentBlockDto.Quote).quote
    companion object {
        /**
         * One shared instance, built with the JVM getter signature of quote, which returns a
         * String.
         */
        @JvmField
        val quoteProperty = QuoteTextAccessor(
            ContentBlockDto.Quote::class.java, "quote", "getQuote()Ljava/lang/String;", 0,
        )
    }
}
