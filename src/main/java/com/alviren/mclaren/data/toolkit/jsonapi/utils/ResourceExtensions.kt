package com.alviren.mclaren.data.toolkit.jsonapi.utils

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource

/**
 * Maps the resources of type [T] by their id, skipping resources without an id or transformed value.
 * Returns an empty map if the list is null.
 */
inline fun <reified T : Resource, V> List<Resource>?.asMap(transform: (T) -> V?): Map<String, V> {
    // Non-T entries, T entries without an id and null transform results are all dropped; if two
    // kept entries share an id, the later one wins.
    return this?.filterIsInstance<T>()?.mapNotNull { resource ->
        val id = resource.id ?: return@mapNotNull null
        val value = transform(resource)
        return@mapNotNull if (value != null) id to value else null
    }?.toMap() ?: emptyMap()
}

/**
 * Returns null when id is null, the list is null or no T has that id; the first match wins.
 */
inline fun <reified T : Resource> List<Resource>?.map(id: String?): T? {
    return id?.let { resourceId ->
        this?.filterIsInstance<T>()?.find { it.id == resourceId }
    }
}

/**
 * Output follows the order of ids; unknown ids are skipped and repeated ids repeat the resource.
 */
inline fun <reified T : Resource> List<Resource>?.mapList(ids: List<String>): List<T> {
    return this?.filterIsInstance<T>()
        ?.mapNotNull { resource ->
            resource.id?.let { id -> id to resource }
        }?.toMap()?.let { resourceMap ->
            ids.mapNotNull { id ->
                resourceMap[id]
            }
        } ?: emptyList()
}
