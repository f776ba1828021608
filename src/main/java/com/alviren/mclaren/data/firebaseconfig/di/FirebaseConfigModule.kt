/*
 * Koin module that scans every package under com.alviren.mclaren for annotated definitions.
 */
package com.alviren.mclaren.data.firebaseconfig.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.alviren.mclaren**")
class FirebaseConfigModule {

}
