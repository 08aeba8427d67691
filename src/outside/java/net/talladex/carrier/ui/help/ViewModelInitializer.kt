/*
 * Function object used with lazy: each call passes the owner and the HelpViewModel class to c.i0
 * and returns the result.
 */
package net.talladex.carrier.ui.help

import a0.e.a.a.b.p.c
import androidx.lifecycle.LifecycleOwner

internal class ViewModelInitializer(private val owner: LifecycleOwner) : () -> HelpViewModel {
    override fun invoke(): HelpViewModel = c.i0(owner, HelpViewModel::class, null, null)
}
