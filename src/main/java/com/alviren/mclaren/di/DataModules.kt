package com.alviren.mclaren.di

import com.alviren.mclaren.analytics.AnalyticsModule
import com.alviren.mclaren.bloomreach.impl.di.BloomreachModule
import com.alviren.mclaren.consent.onetrust.di.OneTrustConsentModule
import com.alviren.mclaren.data.apis.article.di.ArticleNetworkModule
import com.alviren.mclaren.data.apis.auth.di.AuthModule
import com.alviren.mclaren.data.apis.feed.di.FeedNetworkModule
import com.alviren.mclaren.data.firebaseconfig.di.FirebaseConfigModule
import com.alviren.mclaren.data.toolkit.datastore.impl.di.DataStoreModule
import com.alviren.mclaren.data.toolkit.formatter.di.FormatterModule
import com.alviren.mclaren.data.toolkit.preload.PreloadModule
import com.alviren.mclaren.data.toolkit.video.di.BrightcoveModule
import com.alviren.mclaren.firebase.impl.di.FirebaseModule
import com.alviren.mclaren.evrato.impl.di.EvratoModule
import com.alviren.mclaren.serialization.SerializationModule
import org.koin.core.module.Module
import org.koin.ksp.generated.module

/**
 * Each .module is the Koin module that KSP generates for that class, so these imports resolve only
 * after code generation. AuthModule here is the data.apis.auth class; domainModules uses a
 * different class with the same name. AnalyticsModule is also listed in platformModules.
 */
val dataModules: List<Module> =
    listOf(
        AnalyticsModule().module,
        ArticleNetworkModule().module,
        AuthModule().module,
        BloomreachModule().module,
        BrightcoveModule().module,
        FirebaseModule().module,
        DataStoreModule().module,
        FeedNetworkModule().module,
        FormatterModule().module,
        FirebaseConfigModule().module,
        EvratoModule().module,
        PreloadModule().module,
        SerializationModule().module,
        OneTrustConsentModule().module,
    )
