package com.alviren.mclaren.consent.onetrust.di

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

/**
 * Automatically scans for all declarations annotated with @Single, @Factory, etc., within this package and its subpackages.
 */
@Module
@ComponentScan("com.alviren.mclaren.consent.onetrust")
class OneTrustConsentModule {
    /**
     * Single, so every consumer shares one SDK instance; Koin supplies the Context the constructor
     * needs.
     */
    @Single
    fun provideOneTrustSDK(context: Context): OTPublishersHeadlessSDK {
        return OTPublishersHeadlessSDK(context)
    }
}
