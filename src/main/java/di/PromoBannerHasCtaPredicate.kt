package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto

/** Tests whether a PromoBanner has a call to action. */
class PromoBannerHasCtaPredicate : suspend (ContentBlockDto.PromoBanner) -> Boolean {
    /**
     * Only a null cta fails. Any non-null value counts as present.
     */
    override suspend fun invoke(promoBanner: ContentBlockDto.PromoBanner): Boolean =
        promoBanner.cta != null
}
