// Stand-in for the engagement SDK core (not available here): the ids that name a customer.
package com.dorsalin.sdk.models

/**
 * Ids by type ("cookie", "registered", ...). An empty set names the current customer of this
 * device. A null value adds nothing.
 */
class CustomerIds {
    private val ids = LinkedHashMap<String, String>()

    fun withId(type: String, value: String?): CustomerIds {
        if (value != null) ids[type] = value
        return this
    }

    internal fun toMap(): Map<String, String> = LinkedHashMap(ids)
}
