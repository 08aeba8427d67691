/*
 * Supplies a fragment's arguments Bundle on demand for NavArgsLazy, and throws
 * IllegalStateException when the fragment has no arguments set.
 */
package net.talladex.carrier.ui.loader

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
