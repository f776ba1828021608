/*
 * Provides one function object whose integer kind picks a branch. Kinds 0 to 17 only cast the
 * argument to a request or URL builder and return Unit. Kind 18 registers a FragmentFactory
 * singleton on a Koin module. Kinds 19 to 23 read a URL or name out of a content block variant,
 * kind 24 formats a map entry, and the remaining kinds copy an onboarding state with a boolean.
 */
package app.config

import androidx.fragment.app.FragmentFactory
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.presentation.features.onboarding.landing.OnboardingScreenState
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import lambdas.ComposableLambdaFactory
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Shared function object whose behaviour is selected by [kind].
 */
class ModuleConfigAction(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each branch casts o to the type it expects, so an argument of another type throws
        // ClassCastException, even where the result is discarded.
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> {
                o as HttpRequestBuilder
                Unit
            }
            16, 17 -> {
                o as URLBuilder
                Unit
            }
            18 -> {
                val module = o as Module
                module.single<FragmentFactory>(
                    definition = ComposableLambdaFactory(26) as Definition<FragmentFactory>
                )
                Unit
            }
            19 -> (o as ContentBlockDto.Image).image.url
            // The safe calls make kinds 20 to 22 return null when the nested image, cta or
            // attribution is missing.
            20 -> (o as ContentBlockDto.PromoBanner).image?.url
            21 -> (o as ContentBlockDto.PromoBanner).cta?.url
            22 -> (o as ContentBlockDto.Quote).attribution?.name
            23 -> (o as ContentBlockDto.Social).url
            24 -> {
                // Both key and value must be Strings; key "a" with value "b" gives "a=b".
                val entry = o as Map.Entry<*, *>
                "${entry.key as String}=${entry.value as String}"
            }
            // Kinds 25 to 27 pass true as the first copy argument; every other unlisted kind
            // passes false.
            25, 26, 27 -> (o as OnboardingScreenState).copy(true)
            else -> (o as OnboardingScreenState).copy(false)
        }
    }
}
