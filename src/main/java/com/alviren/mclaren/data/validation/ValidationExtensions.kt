/*
 * Checks objects against caller-supplied rules and turns the outcome into failure details or
 * mapping results. Resource checks stop at the first missing value, while rule checks run every
 * rule and join the names of the failing ones into one RequiredPropertyMissing failure.
 */
package com.alviren.mclaren.data.validation

import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.MultiMappingResult
import com.alviren.mclaren.data.validation.model.RequiredResource
import com.alviren.mclaren.data.validation.model.ValidationRule

fun <R: Any> requireResources(vararg resources: RequiredResource<R>): MultiMappingResult<R> {
    val validObjects = mutableListOf<R>()
    var error: FailureDetails.MissingResource? = null

    for(resource in resources) {
        // Once a missing resource is found the loop stops, so later resources are neither checked
        // nor collected.
        if(error != null) break

        if(resource.value == null) {
            error = FailureDetails.MissingResource(
                resource.resourceType.toString(),
                resource.id
            )
        }
        else {
            validObjects.add(resource.value)
        }
    }

    // Values holds every resource before the first missing one; with values a, null, c the result
    // has [a] and a failure for the second.
    return MultiMappingResult(
        values = validObjects,
        failure = error
    )
}

// A null receiver is not validated and yields no failure.
suspend inline fun <reified T: Any> T?.validate(
    vararg rules: ValidationRule<T>
): FailureDetails? {
    if (this == null) return null

    val failedProps = rules.mapNotNull { rule ->
        val value = rule.valueProvider(this)
        if (!rule.validator(value)) rule.name else null
    }

    if (failedProps.isEmpty()) return null

    return FailureDetails.RequiredPropertyMissing(
        T::class,
        failedProps.joinToString(", ")
    )
}

suspend inline fun <reified T: Any> Any?.validateAs(
    vararg rules: ValidationRule<T>
): MappingResult<out T> {
    // A null or wrongly typed receiver becomes InvalidPayload, carrying its text when it is not
    // null.
    if (this !is T) {
        return MappingResult.Failure(
            FailureDetails.InvalidPayload(
                T::class,
                this?.toString()
            )
        )
    }

    // Every rule runs; if rules named x and y both fail, the property name is "x, y".
    val failedProps = rules.mapNotNull { rule ->
        val value = rule.valueProvider(this as T)
        if (!rule.validator(value)) rule.name else null
    }

    val error = if (failedProps.isEmpty()) {
        null
    } else {
        FailureDetails.RequiredPropertyMissing(
            T::class,
            failedProps.joinToString(", ")
        )
    }

    return if (error == null) {
        MappingResult.Success(this as T)
    } else {
        MappingResult.Failure(error)
    }
}
