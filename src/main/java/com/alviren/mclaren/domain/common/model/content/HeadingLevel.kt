/*
 * Six heading levels declared from H1 to H6, so H1 has ordinal zero and H6 ordinal five.
 */
package com.alviren.mclaren.domain.common.model.content

/**
 * Level of a [Heading], H1 being the largest.
 */
enum class HeadingLevel {
    H1,
    H2,
    H3,
    H4,
    H5,
    H6,
}
