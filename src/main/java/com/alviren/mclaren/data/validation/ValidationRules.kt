package com.alviren.mclaren.data.validation

import com.alviren.mclaren.data.validation.model.ValidationRule
import java.net.URI
import kotlin.reflect.KProperty1

/**
 * Rule representing a field or virtual check that must be present (non-null).
 */
public inline fun <reified T> required(prop: KProperty1<T, *>): ValidationRule<T> =
	ValidationRule(
		name = prop.name,
		valueProvider = { prop.get(it) },
		validator = { it != null },
	)

/**
 * Rule requiring a String field or configured value to be non-null and non-blank.
 */
public inline fun <reified T> requiredNotBlank(prop: KProperty1<T, String>): ValidationRule<T> =
	ValidationRule(
		name = prop.name,
		valueProvider = { prop.get(it) },
		validator = { it is String && it.isNotBlank() },
	)

/**
 * Rule requiring a String field or configured value to be non-null and non-blank.
 */
public fun <T> requiredNotBlank(
	propName: String,
	valueProvider: (T) -> String?,
): ValidationRule<T> =
	ValidationRule(
		name = propName,
		valueProvider = valueProvider,
		validator = { it is String && it.isNotBlank() },
	)

/**
 * Rule requiring a valid URL field or configured value to be non-null, non-blank and valid URI
 */
internal fun <T> requiredUrl(
	propName: String,
	valueProvider: (T) -> String?,
): ValidationRule<T> =
	ValidationRule(
		name = propName,
		valueProvider = valueProvider,
		validator = { value: Any? ->
			(value as? String)
				?.takeIf { it.isNotBlank() }
				?.let { urlString ->
					try {
						// Parsing throws on malformed syntax; any such exception is caught below
						// and treated as invalid.
						val uri = URI(urlString)
						// A relative path such as "/a" has no scheme, and "mailto:a" has a scheme
						// but no host, so both fail; only absolute URLs with a host pass.
						uri.scheme != null && uri.host != null
					} catch (_: Exception) {
						// A parse failure yields false rather than escaping the validator.
						false
					}
				} ?: false
		},
	)

/**
 * Rule passing a validation result depending on a predicate logic.
 */
public inline fun <reified T> requireThat(
	name: String,
	noinline predicate: suspend (T) -> Boolean,
): ValidationRule<T> =
	ValidationRule(
		name = name,
		valueProvider = { it },
		validator = { predicate(it as T) },
	)
