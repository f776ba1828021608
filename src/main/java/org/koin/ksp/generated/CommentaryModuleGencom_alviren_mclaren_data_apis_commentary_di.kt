/*
 * Binds CommentaryService to a single CommentaryRetrofitService in a Koin module reachable from
 * CommentaryModule.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.data.apis.commentary.di.CommentaryModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Unlike the article and feed network modules, this one registers no repository. Anything that
 * depends on CommentaryService therefore receives the service singleton directly.
 */
val com_alviren_mclaren_data_apis_commentary_di_CommentaryModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.data.apis.commentary.api_implementations.CommentaryRetrofitService) bind com.alviren.mclaren.data.apis.commentary.api.CommentaryService::class }

// module CommentaryModule
val CommentaryModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_data_apis_commentary_di_CommentaryModule
