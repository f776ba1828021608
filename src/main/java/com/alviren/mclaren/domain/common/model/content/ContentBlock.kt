package com.alviren.mclaren.domain.common.model.content

/**
 * Abstract rather than sealed, so the article blocks in other packages can extend it; a when over
 * blocks therefore needs an else branch.
 */
abstract class ContentBlock {
    abstract val id: String

    data class RichText(override val id: String, val content: List<ContentNode>) :
        ContentBlock() {

    }


}
