/*
 * Two banner heights; a when over them needs no else branch.
 */
package com.alviren.mclaren.domain.articles.model

/**
 * Height variant of a promo banner block.
 */
enum class PromoBannerType {
    TALL,
    THIN,
}
