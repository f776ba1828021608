/*
 * Static helpers used from other code: StringBuilder chains, integer layout arithmetic, deep-link
 * and reflection wrappers, canvas restore, resource release, player listener registration and
 * debug logging. Most are inline one-liners that keep no state and work only on their arguments.
 * closeQuietly is the only one that branches, choosing a release action from the runtime type of
 * its argument.
 */
package app.text

import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import androidx.compose.ui.layout.Placeable
import androidx.fragment.app.Fragment
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.w_2
import androidx.media3.common.x_2
import androidx.recyclerview.widget.RecyclerView
import com.google.common.util.concurrent.ListenableFuture
import com.alviren.mclaren.deeplink.DeepLinkUri
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

object CommonUtils {
    @JvmStatic
    inline fun createDeepLinkUri(scheme: String, host: String) = DeepLinkUri("$scheme$host")

    @JvmStatic
    inline fun scaleOffset(m: Int, size: Int, div: Int, offset: Int) = m * size / div + offset

    @JvmStatic
    inline fun availableWidthPerItem(maxWidth: Int, itemCount: Int, actionWidth: Placeable) =
        (maxWidth - actionWidth.width) / itemCount

    @JvmStatic
    inline fun availableHeightPerItem(maxHeight: Int, itemCount: Int, placeable: Placeable) =
        (maxHeight - placeable.height) / itemCount

    @JvmStatic
    inline fun getFromEnd(list: ArrayList<Any?>, size: Int) = list[list.size - size]

    @JvmStatic
    inline fun appendInt(value: Int, str: String) = StringBuilder(str).append(value).toString()

    @JvmStatic
    inline fun appendLong(value: Long, str: String) = StringBuilder(str).append(value).toString()

    @JvmStatic
    inline fun appendRecyclerText(conventionText: RecyclerView, stringBuilder: StringBuilder) =
        stringBuilder.append(conventionText.v()).toString()

    @JvmStatic
    inline fun appendUri(str: String, uri: Uri) = StringBuilder(str).append(uri).toString()

    @JvmStatic
    inline fun appendFragment(str1: String, fragment: Fragment, str2: String) =
        StringBuilder(str1).append(fragment).append(str2).toString()

    @JvmStatic
    inline fun concat(first: String, second: String) = StringBuilder(first).append(second).toString()

    @JvmStatic
    inline fun concat3(first: String, second: String, third: String) = StringBuilder(first).append(second).append(third).toString()

    @JvmStatic
    inline fun concat4(first: String, second: String, third: String, fourth: String) =
        StringBuilder(first).append(second).append(third).append(fourth).toString()

    @JvmStatic
    inline fun concat5(first: String, second: String, third: String, fourth: String, fifth: String) =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

    /**
     * The value is appended before the text, the reverse of the parameter order, and the caller's
     * builder is changed.
     */
    @JvmStatic
    inline fun appendLongThenString(sb: StringBuilder, text: String, value: Long) =
        sb.append(value).append(text).toString()

    @JvmStatic
    inline fun appendThree(builder: StringBuilder, first: String, second: String, third: String) =
        builder.append(first).append(second).append(third).toString()

    @JvmStatic
    inline fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String) =
        builder.append(first).append(second).append(third).append(fourth).toString()

    /**
     * Changes the caller's builder in place and returns nothing, unlike appendFour, which returns
     * the resulting string.
     */
    @JvmStatic
    inline fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first).append(second)
        builder.append(third).append(fourth)
    }

    /**
     * Lowercases with the given locale's rules, so the result can differ between locales, as
     * Turkish does for "I".
     */
    @JvmStatic
    inline fun toLowerCaseLocale(checkedLocale: Locale, localeDescription: String, str: String, locale: Locale, resultDescription: String) =
        str.lowercase(locale)

    /**
     * Returns the builder rather than a String, so the caller can keep appending before calling
     * toString.
     */
    @JvmStatic
    inline fun newBuilderWithInt(value: Int, str1: String, str2: String) =
        StringBuilder(str1).append(value).append(str2)

    /**
     * The id goes in after part2, not after str: ("a", 7, "b", "c", "d") gives "abc7d".
     */
    @JvmStatic
    inline fun newBuilderMixed(
        str: String,
        id: Int,
        part1: String,
        part2: String,
        part3: String,
    ) = StringBuilder(str).append(part1).append(part2).append(id).append(part3)

    @JvmStatic
    inline fun newBuilderFour(str1: String, str2: String, part1: String, part2: String, part3: String) =
        StringBuilder(str1).append(str2).append(part1).append(part2).append(part3)

    @JvmStatic
    inline fun mutablePropertyOf(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
        Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

    /**
     * Pops the canvas save stack back to count, undoing every save made since that level was
     * reached.
     */
    @JvmStatic
    fun restoreCanvas(ignored1: Int, canvas: Canvas, count: Int, ignored2: Int) {
        canvas.restoreToCount(count)
    }

    @JvmStatic
    fun closeQuietly(cursor: Cursor?) {
        // Branches are tried in order and the first matching type wins. Null does nothing, and any
        // other type reaches the else branch and throws IllegalArgumentException.
        when (cursor) {
            null -> Unit
            is AutoCloseable -> cursor.close()
            is ExecutorService -> {
                // Shuts the executor down and waits for it to finish, as ExecutorService.close() does.
                if (cursor !== ForkJoinPool.commonPool()) {
                    var terminated = cursor.isTerminated
                    if (!terminated) {
                        cursor.shutdown()
                        var interrupted = false
                        while (!terminated) {
                            try {
                                // Waits in slices of one day and loops until the executor reports
                                // that it has terminated.
                                terminated = cursor.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                // The first interrupt escalates to shutdownNow once; later
                                // interrupts only send the loop back to waiting.
                                if (!interrupted) {
                                    cursor.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the interrupt flag swallowed while waiting, so callers can
                            // still see it.
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }
            is TypedArray -> cursor.recycle()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The future runs the listener on the executor built from player once it completes, or at once
     * if it has already completed.
     */
    @JvmStatic
    inline fun addPlayerListener(player: SimpleBasePlayer, future: ListenableFuture<*>, listener: w_2) {
        future.addListener(listener, x_2(player, 0))
    }

    /**
     * The tag is the last parameter; the logged message is prefix followed by message.
     */
    @JvmStatic
    inline fun logDebug(prefix: String, message: String, tag: String) {
        Log.d(tag, StringBuilder(prefix).append(message).toString())
    }
}
