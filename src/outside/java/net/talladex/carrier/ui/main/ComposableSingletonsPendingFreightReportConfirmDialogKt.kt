/*
 * Exposes one stored composable wrapper around the shared close-label block.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Key and tracked flag are passed unchanged; id 16 selects the close label.
 */
public val lambda1130488823: ComposableLambda =
        composableLambdaInstance(-1130488823, false, ComposableSingletonsMusicPlayerKtExternalSyntheticLambda0(16))
