/*
 * Koin module that registers the annotated components found by scanning every package under
 * com.alviren.mclaren.bloomreach.
 */
package com.alviren.mclaren.bloomreach.impl.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@ComponentScan("com.alviren.mclaren.bloomreach.**")
@Module
public class BloomreachModule
