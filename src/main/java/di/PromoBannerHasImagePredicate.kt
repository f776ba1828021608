package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto

/** Tests whether a PromoBanner has an image. */
class PromoBannerHasImagePredicate : suspend (ContentBlockDto.PromoBanner) -> Boolean {
    /**
     * Only a null image fails. No other check is made on the image value.
     */
    override suspend fun invoke(promoBanner: ContentBlockDto.PromoBanner): Boolean =
        promoBanner.image != null
}
