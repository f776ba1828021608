/*
 * Holds four top-level composable lambda singletons, each built once when the file is initialised
 * and then shared by every caller rather than recreated during composition.
 */
package com.alviren.mclaren.presentation.features.onboarding.nav

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.lambdas4.LambdaSwitch

// Shared composable lambda instances for the onboarding navigation, keyed by their compose keys.
internal val navLambdaNeg1540269965: ComposableLambda =
    composableLambdaInstance(-1540269965, false, LambdaSwitch(6))

/**
 * Same pattern as above; only the compose key and the LambdaSwitch argument differ.
 */
internal val navLambda1848953485: ComposableLambda =
    composableLambdaInstance(1848953485, false, LambdaSwitch(7))

internal val navLambdaNeg605316721: ComposableLambda =
    composableLambdaInstance(-605316721, false, LambdaSwitch(8))

internal val navLambda1202774645: ComposableLambda =
    composableLambdaInstance(1202774645, false, LambdaSwitch(9))
