package com.alviren.mclaren.social

import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.articles.model.SocialBlock
import com.alviren.mclaren.domain.articles.usecase.ArticleUseCase
import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.testing.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Social embeds of an article, fetched through the app's Koin graph from the stand-in API server. */
class ArticleSocialBlocksTest : AuthAppTest() {

    override val api get() = StandIns.api

    @Test
    fun `an article's embeds resolve to their platform, and one off its platform's hosts is an unavailable post`() {
        val body = (runBlocking { koin<ArticleUseCase>()("article-1") } as ApiResponse.Success).data.body
        assertEquals(
            SocialBlock.Content("a1-social", "From the paddock", SocialPlatform.Twitter("https://twitter.com/example/status/1")),
            body.single { it.id == "a1-social" },
        )
        assertEquals(
            SocialBlock.Content("a1-social-video", "Onboard lap", SocialPlatform.YouTube("https://youtu.be/yt-a1-onboard", "yt-a1-onboard")),
            body.single { it.id == "a1-social-video" },
        )
        assertEquals(SocialBlock.Unavailable("a1-social-gone", "https://example.com/posts/2"), body.single { it.id == "a1-social-gone" })
    }
}
