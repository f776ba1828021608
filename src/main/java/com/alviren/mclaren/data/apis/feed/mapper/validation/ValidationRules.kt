/*
 * Builds ValidationRule values for the feed mappers, each pairing a name with a valueProvider that
 * picks a value from the object and a validator that judges that value. requiredNotBlank,
 * requiredUrl, requiredDate and required each check one property, while requireThat judges the
 * whole object. The validator classes expose the not-blank and URL checks on their own.
 * requireResources reshapes a resource check into feed types.
 */
package com.alviren.mclaren.data.apis.feed.mapper.validation

import com.alviren.mclaren.data.apis.feed.mapper.validation.model.MultiResourceResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.validation.model.RequiredResource
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.datetime.TimestampParser
import com.alviren.mclaren.data.validation.requireResources
import java.net.URI
import kotlin.reflect.KProperty1

inline fun <reified T> requiredNotBlank(prop: KProperty1<T, String?>): ValidationRule<T> {
    // Uses the property's own name, so failure messages name the Kotlin property.
    return requiredNotBlank(prop.name) { prop.get(it) }
}

inline fun <reified T> requireThat(
    name: String,
    noinline predicate: suspend (T) -> Boolean
): ValidationRule<T> {
    // valueProvider returns the object itself, so the predicate judges the whole object; the
    // reified cast throws ClassCastException if the validator gets a value of another type.
    return ValidationRule(
        name = name,
        valueProvider = { it },
        validator = { value ->
            predicate(value as T)
        }
    )
}

fun <T> requiredNotBlank(
    propName: String,
    valueProvider: (T) -> String?
): ValidationRule<T> {
    return ValidationRule(
        name = propName,
        valueProvider = valueProvider,
        validator = { value ->
            when (value) {
                is String -> value.isNotBlank()
                else -> false
            }
        }
    )
}

fun <T> requiredUrl(
    propName: String,
    valueProvider: (T) -> String?
): ValidationRule<T> {
    return ValidationRule(
        name = propName,
        valueProvider = valueProvider,
        validator = { value ->
            when (value) {
                is String -> value.isNotBlank() && try {
                    // A relative path such as /img/a.png has no scheme and fails, and a
                    // mailto-style value has a scheme but no host and fails. Illegal characters
                    // such as a space make URI throw, which is caught below as a failure.
                    val uri = URI(value)
                    uri.scheme != null && uri.host != null
                } catch (e: Exception) {
                    false
                }
                else -> false
            }
        }
    )
}

inline fun <reified T> requiredDate(
    prop: KProperty1<T, String?>,
    timestampParser: TimestampParser
): ValidationRule<T> {
    return ValidationRule(
        name = prop.name,
        valueProvider = { prop.get(it) },
        validator = { value ->
            when (value) {
                is String -> value.isNotBlank() && runCatching {
                    // Passes only when parse returns without throwing; runCatching turns any
                    // thrown error into a failed check.
                    timestampParser.parse(value)
                }.isSuccess

                else -> false
            }
        }
    )
}

inline fun <reified T> required(
    prop: KProperty1<T, *>
): ValidationRule<T> {
    // Only presence counts: a blank string or zero passes, and only null fails.
    return ValidationRule(
        name = prop.name,
        valueProvider = { prop.get(it) },
        validator = { it != null }
    )
}

fun <R : Any> requireResources(
    vararg resources: RequiredResource<R>
): MultiResourceResult<R> {

    // Null entries are dropped from values, so the result can hold fewer items than resources
    // passed in.
    val multi = requireResources(*resources)

    // A failure, if any, is wrapped as ActivityItemMapResult.Failure so the feed mappers can
    // return it directly.
    return MultiResourceResult(
        values = multi.values.filterNotNull(),
        failure = multi.failure?.let(ActivityItemMapResult::Failure)
    )
}

/**
 * The validator of [requiredNotBlank] on its own, for rules built with ValidationRule(...).
 */
fun requiredNotBlank(): suspend (Any?) -> Boolean = RequiredNotBlankValidator()

/**
 * The validator of [requiredUrl] on its own, for rules built with ValidationRule(...).
 */
fun requiredUrl(): suspend (Any?) -> Boolean = RequiredUrlValidator()

/**
 * The validator of [requiredNotBlank] on its own: a non-blank String passes.
 */
class RequiredNotBlankValidator : suspend (Any?) -> Boolean {
    // Only the built rule's validator is used; its name and value provider are never called.
    override suspend fun invoke(value: Any?): Boolean = requiredNotBlank<Any?>("") { null }.validator(value)
}

/**
 * The validator of [requiredUrl] on its own: an absolute URL with a host passes.
 */
class RequiredUrlValidator : suspend (Any?) -> Boolean {
    /**
     * As above, only the validator of the built URL rule runs, on the value passed in.
     */
    override suspend fun invoke(value: Any?): Boolean = requiredUrl<Any?>("") { null }.validator(value)
}
