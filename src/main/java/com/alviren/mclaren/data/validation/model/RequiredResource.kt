package com.alviren.mclaren.data.validation.model

import kotlin.reflect.KClass

/**
 * Describes a resource required by a validation or mapping operation.
 */
public data class RequiredResource<R>(
	val value: R?,
	val resourceType: KClass<*>,
	val id: String,
)
