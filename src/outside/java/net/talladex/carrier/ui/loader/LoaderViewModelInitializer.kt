/*
 * Lazy supplier that hands the owner and the LoaderViewModel class to c.i0 and returns what it
 * gives back.
 */
package net.talladex.carrier.ui.loader

import a0.e.a.a.b.p.c
import androidx.lifecycle.LifecycleOwner

internal class LoaderViewModelInitializer(private val owner: LifecycleOwner) : () -> LoaderViewModel {
    override fun invoke(): LoaderViewModel = c.i0(owner, LoaderViewModel::class, null, null)
}
