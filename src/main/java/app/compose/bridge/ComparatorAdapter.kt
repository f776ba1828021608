package app.compose.bridge

import app.ui.composables.DispatchingLambda
import kotlin.jvm.internal.Ref

/**
 * A [Comparator] whose ordering is chosen by [kind]: a two-argument lambda returning a number
 * (0, 1 and unknown kinds), a score taken from [target] with higher scores first (2), a list of
 * selectors compared in turn (3), or the lengths of byte-array keys and of their mapped values (4).
 */
class ComparatorAdapter(val target: Any?, val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> ((target as (Any?, Any?) -> Any?).invoke(a, b) as Number).toInt()
        1 -> ((target as (Any?, Any?) -> Any?).invoke(a, b) as Number).toInt()
        2 -> {
            val scorer = target as androidx.media3.exoplayer.mediacodec.s_2
            // Operands are reversed so higher scores sort first: if a scores 5 and b scores 3, the
            // result is 3 - 5 = -2, so a comes first.
            scorer.a(b) - scorer.a(a)
        }
        3 -> {
            val selectors = target as Array<Function1<Any?, Comparable<Any?>?>>
            var result = 0
            var i = 0
            while (i < selectors.size) {
                // The first selector that gives a nonzero result decides the order. An empty array
                // makes every pair equal, and compareValues sorts null first.
                result = compareValues(selectors.get(i).invoke(a), selectors.get(i).invoke(b))
                if (result != 0)
                    break
                i = i + 1
            }
            result
        }
        4 -> {
            val byteMap = target as Ref.ObjectRef<*>
            val key1 = a as ByteArray
            val key2 = b as ByteArray
            // Array keys match by identity, so the exact key instance must be in the map; a
            // missing entry makes !! throw.
            val hex1 =
                    (byteMap.element as Map<*, *>).get(key1)!! as ByteArray
            val hex2 =
                    (byteMap.element as Map<*, *>).get(key2)!! as ByteArray
            // Compares key length, then value length; bytes are never compared, so same-length
            // pairs tie.
            if (key1.size > key2.size) 1
            else if (key1.size < key2.size) -1
            else if (hex1.size > hex2.size) 1
            else if (hex1.size < hex2.size) -1
            else 0
        }
        else -> ((target as DispatchingLambda).invoke(a, b) as Number).toInt()
    }
}
