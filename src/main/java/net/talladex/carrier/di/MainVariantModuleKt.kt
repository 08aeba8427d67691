@file:JvmName("MainVariantModuleKt")

package net.talladex.carrier.di

import net.talladex.carrier.firebase.FirebaseAppTester
import org.koin.dsl.module

/**
 * Registers FirebaseAppTester as a singleton in the root scope; it has no dependencies.
 */
val mainVariantModule = module {
    single { FirebaseAppTester() }
}
