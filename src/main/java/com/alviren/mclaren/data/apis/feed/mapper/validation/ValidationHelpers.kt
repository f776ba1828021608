/*
 * Runs lists of ValidationRule against a feed value and turns the outcome into the failure types
 * the feed mappers return. Each helper feeds every rule's valueProvider output to its validator,
 * collects the names of the rules that fail, and joins them into one RequiredPropertyMissing.
 * validate yields a nullable failure, and validateAs first checks the runtime type.
 * requireProperties and asTypedResult split the same work into two steps.
 */
package com.alviren.mclaren.data.apis.feed.mapper.validation

import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule

suspend inline fun <reified T : Any> T?.validate(
    vararg rules: ValidationRule<T>
): ActivityItemMapResult.Failure? {

    // A null receiver yields null, the same result as all rules passing, so absence is not
    // reported here.
    if (this == null) return null

    // Every rule runs and none short-circuits. If rules named title and url fail, propertyName
    // becomes "title, url"; no failures gives null.
    val missing = rules
        .filterNot { rule -> rule.validator(rule.valueProvider(this)) }
        .map { it.name }
        .takeIf { it.isNotEmpty() }
        ?.let { invalidProps ->
            FailureDetails.RequiredPropertyMissing(
                expectedType = T::class,
                propertyName = invalidProps.joinToString(", ")
            )
        }

    return missing?.let {
        ActivityItemMapResult.Failure(it)
    }
}

suspend inline fun <reified T : Any> Any?.validateAs(
    vararg rules: ValidationRule<T>
): TypedValidationResult<T> {

    // A value of the wrong type is reported as an invalid payload before any rule runs
    val result: MappingResult<T> = if (this !is T) {
        // T has a non-null bound, so a null receiver also lands here, with null as the payload
        // text.
        MappingResult.Failure(
            FailureDetails.InvalidPayload(T::class, this?.toString())
        )
    } else {
        // Same rule pass as validate, run on the receiver already smart-cast to T.
        val missing = rules
            .filterNot { rule -> rule.validator(rule.valueProvider(this)) }
            .map { it.name }
            .takeIf { it.isNotEmpty() }
            ?.let { invalidProps ->
                FailureDetails.RequiredPropertyMissing(
                    expectedType = T::class,
                    propertyName = invalidProps.joinToString(", ")
                )
            }

        if (missing == null) {
            MappingResult.Success(this)
        } else {
            MappingResult.Failure(missing)
        }
    }

    // Exactly one of item and failure is set, matching asTypedResult.
    return when (result) {
        is MappingResult.Success ->
            TypedValidationResult(result.item, null)

        is MappingResult.Failure ->
            TypedValidationResult(
                null,
                ActivityItemMapResult.Failure(result.details)
            )
    }
}

/**
 * Checks the receiver against every rule: Success with the receiver when all pass, else one
 * RequiredPropertyMissing naming every failing rule.
 */
suspend inline fun <reified T : Any> T.requireProperties(vararg rules: ValidationRule<T>): MappingResult<T> {
    // Rules run in the order given and all of them run, so the joined names keep that order.
    val failed = rules.filterNot { rule -> rule.validator(rule.valueProvider(this)) }.map { it.name }
    return if (failed.isEmpty()) {
        MappingResult.Success(this)
    } else {
        MappingResult.Failure(FailureDetails.RequiredPropertyMissing(T::class, failed.joinToString(", ")))
    }
}

/**
 * The mapping result as the feed mappers pass it on: the item, or the failure wrapped as an
 * ActivityItemMapResult.
 */
fun <T : Any> MappingResult<T>.asTypedResult(): TypedValidationResult<T> = when (this) {
    is MappingResult.Success -> TypedValidationResult(item, null)
    is MappingResult.Failure -> TypedValidationResult(null, ActivityItemMapResult.Failure(details))
}
