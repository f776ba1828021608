// Stand-in for the engagement SDK core (not available here): the properties of an event or a customer.
package com.dorsalin.sdk.models

/**
 * Keeps its own copy, so later changes to the caller's map don't change what was tracked.
 */
class PropertiesList(properties: HashMap<String, Any>) {
    internal val properties: Map<String, Any> = LinkedHashMap(properties)
}
