/*
 * Three layout choices that carry no data of their own.
 */
package attribution

/**
 * How a quote's attribution is laid out: the name alone, the name with a role, or with a picture.
 */
enum class AttributionType {
    NAME_ONLY,
    TEXT_WITH_ROLE,
    WITH_IMAGE,
}
