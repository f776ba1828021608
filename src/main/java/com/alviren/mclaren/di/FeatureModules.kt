/*
 * Lists the generated Koin module of each package under presentation.features, so all feature
 * definitions can be loaded as one group.
 */
package com.alviren.mclaren.di

import com.alviren.mclaren.presentation.features.access_blocker.di.AccessBlockerModule
import com.alviren.mclaren.presentation.features.club.di.ClubModule
import com.alviren.mclaren.presentation.features.article_detail.di.ArticleDetailModule
import com.alviren.mclaren.presentation.features.discover.di.DiscoverModule
import com.alviren.mclaren.presentation.features.dynamic_page.di.DynamicPageModule
import com.alviren.mclaren.presentation.features.home.di.HomeModule
import com.alviren.mclaren.presentation.features.notifications.di.NotificationsModule
import com.alviren.mclaren.presentation.features.onboarding.di.OnboardingModule
import com.alviren.mclaren.presentation.features.race_centre.di.ZalbeTecModule
import com.alviren.mclaren.presentation.features.racing.di.RacingModule
import com.alviren.mclaren.presentation.features.security.di.SecurityModule
import com.alviren.mclaren.presentation.features.settings.di.SettingsModule
import com.alviren.mclaren.presentation.features.shop.di.ShopModule
import org.koin.core.module.Module
import org.koin.ksp.generated.module

/**
 * Thirteen entries, one for each imported feature module class. Each constructor call yields an
 * instance whose generated module property carries that feature's definitions. The race_centre
 * package contributes ZalbeTecModule. A new feature module must be imported and appended here to
 * be part of this list.
 */
val featureModules: List<Module> =
    listOf(
        HomeModule().module,
        RacingModule().module,
        DiscoverModule().module,
        ShopModule().module,
        ClubModule().module,
        ArticleDetailModule().module,
        DynamicPageModule().module,
        ZalbeTecModule().module,
        SettingsModule().module,
        NotificationsModule().module,
        SecurityModule().module,
        OnboardingModule().module,
        AccessBlockerModule().module,
    )
