/*
 * Small helpers used across the app: string building into StringBuilders, tag-type and stage-name
 * lookups, unsigned 64-bit modular squaring, and thin wrappers over Compose, Ktor and Koin calls.
 * The functions do not depend on one another and keep no state, though the append helpers mutate
 * the builder passed to them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")

package app.di.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.noImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind

/**
 * Kotlin renders a null prefix or suffix as "null", so isConcatEqual(null, "x", "nullx") is true.
 */
fun isConcatEqual(prefix: String?, suffix: String?, expected: String?): Boolean {
    return expected == prefix + suffix
}

/**
 * A null value is appended as "null": joinObject(null, "id=") gives "id=null".
 */
fun joinObject(value: Any?, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * Codes 1 to 6 map to stage names; any other code, such as 0 or 7, yields the literal string
 * "null", not a Kotlin null.
 */
fun stageName(code: Int): String {
    return when (code) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }
}

// Squares value modulo modulus; any mode other than 1 works on unsigned 64-bit halves.
fun mulModUnsigned(mode: Int, value: Long, modulus: Long): Long {
    if (mode != 1) {
        // Splits value into 32-bit halves so that value squared equals hi²·2^64 + 2·hi·lo·2^32 +
        // lo², where each reduceMod call supplies one factor of 2^32. Example, mode 0, value 3,
        // modulus 5: the high half is 0, lowMod is 9 mod 5 = 4, and the result is 4.
        val highA = value ushr 32
        val lowA = value and 0xFFFFFFFFL
        val hi = reduceMod(highA * highA, modulus)
        val hiLo = highA * lowA * 2L
        val partial = reduceMod(hi + (if (hiLo < 0L) java.lang.Long.remainderUnsigned(hiLo, modulus) else hiLo), modulus)
        val lowMod = java.lang.Long.remainderUnsigned(lowA * lowA, modulus)
        val result = partial + lowMod
        // partial and lowMod are both below modulus, so their sum is below twice modulus;
        // comparing partial with modulus - lowMod detects the wrap without overflowing the
        // addition.
        return if (partial >= modulus - lowMod) result - modulus else result
    }
    return value * value % modulus
}

// Shifts value left by 32 bits in steps, reducing unsigned modulo modulus after each step.
fun reduceMod(value: Long, modulus: Long): Long {
    // Shifting by at most the leading-zero count keeps set bits from falling off the top, so each
    // remainder is exact. Example: value 1, modulus 7 shifts all 32 bits at once and returns 2^32
    // mod 7 = 4.
    var remainingShifts = 32
    var result = value
    do {
        val shift = minOf(remainingShifts, java.lang.Long.numberOfLeadingZeros(result))
        result = java.lang.Long.remainderUnsigned(result shl shift, modulus)
        remainingShifts -= shift
    } while (remainingShifts > 0)
    return result
}

/**
 * Tags are Boolean 1, String 2, Long 3, Double 4; anything else, Int or Float included, throws
 * AssertionError.
 */
fun type(any: Any): Int {
    return when (any) {
        is String -> 2
        is Boolean -> 1
        is Long -> 3
        is Double -> 4
        else -> throw AssertionError("invalid tag type: ${any.javaClass}")
    }
}

/**
 * Unsigned and signed multiplication both wrap modulo 2^64, so the returned bits equal a * b.
 */
fun multiplyULong(a: Long, b: Long): Long {
    return (a.toULong() * b.toULong()).toLong()
}

@Composable
fun spacedByTheme(theme: DSTheme, arrangement: Arrangement): Arrangement.HorizontalOrVertical {
    return arrangement.spacedBy(theme.dimensions.contentSpacingSmall)
}

fun Modifier.testTagWith(baseTag: String, suffix: String): Modifier {
    return testTag(baseTag + suffix)
}

/**
 * The URL is set before block runs, so block may still replace it.
 */
fun buildRequest(urlString: String, block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
    val builder = HttpRequestBuilder()
    builder.url(urlString)
    builder.block()
    return builder
}

/**
 * A null infix or suffix appears as "null"; formatIntPair(1, 2, "(", ",", ")") gives "(1,2)".
 */
fun formatIntPair(first: Int, second: Int, prefix: String, infix: String?, suffix: String?): String {
    return StringBuilder(prefix).append(first).append(infix).append(second).append(suffix).toString()
}

fun concatObject(value: Any?, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

fun concatWithChar(prefix: String, char: Char, text: String?): String {
    return StringBuilder(prefix).append(text).append(char).toString()
}

/**
 * Appends to the caller's builder, so the returned string also holds everything appended to it
 * earlier.
 */
fun appendCharAndGet(builder: StringBuilder, char: Char, expression: String): String {
    builder.append(char)
    return builder.toString()
}

fun appendLongAndChar(builder: StringBuilder, value: Long, char: Char): String {
    builder.append(value)
    builder.append(char)
    return builder.toString()
}

fun appendStringAndChar(builder: StringBuilder, text: String?, char: Char): String {
    builder.append(text)
    builder.append(char)
    return builder.toString()
}

fun appendFloatAndString(builder: StringBuilder, text: String?, value: Float): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun appendIntAndString(builder: StringBuilder, text: String?, value: Int): String {
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

fun buildIntPair(first: Int, second: Int, prefix: String, infix: String?, suffix: String?): StringBuilder {
    return StringBuilder(prefix).append(first).append(infix).append(second).append(suffix)
}

/**
 * Returns a new builder holding only content; a null content gives "null".
 */
fun appendWithSequence(
    sequence: CharSequence,
    sequenceName: String,
    other: CharSequence,
    otherName: String,
    content: CharSequence?,
): StringBuilder {
    return StringBuilder().append(content)
}

fun appendWithFunction(
    sequence: CharSequence,
    sequenceName: String,
    function: Function1<*, *>,
    functionName: String,
    content: CharSequence?,
): StringBuilder {
    return StringBuilder().append(content)
}

fun appendWithBiFunction(
    sequence: CharSequence,
    sequenceName: String,
    function: Function2<*, *, *>,
    functionName: String,
    content: CharSequence?,
): StringBuilder {
    return StringBuilder().append(content)
}

fun builderOf(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

internal fun flowNoImpl(): KotlinNothingValueException = noImpl()

fun koinClass(
    scope: Scope,
    scopeName: String,
    parameters: ParametersHolder,
    parametersName: String,
    type: Class<*>,
): KClass<*> {
    return type.kotlin
}

fun <T> singleDefinition(
    module: Module,
    factory: SingleInstanceFactory<T>,
    options: BeanDefinition<T>.() -> Unit,
): KoinDefinition<T> {
    // Wraps factory in a definition for module, then applies options to that definition's bean.
    return KoinDefinition(module, factory).onOptions(options)
}

fun <S : Any> bindQualifier(
    type: Class<S>,
    definition: KoinDefinition<out S>,
    name: String,
): StringQualifier {
    // Binds definition to type as an extra type; the returned qualifier is built from name alone.
    definition.bind(type.kotlin)
    return StringQualifier(name)
}

fun invokeWithSum(first: Int, second: Int, block: (Int) -> Unit) {
    block(first + second)
}

fun invokeAndCheckTrace(composer: Composer, changed: Int, content: (Composer, Int) -> Unit): Boolean {
    content(composer, changed)
    return isTraceInProgress()
}
