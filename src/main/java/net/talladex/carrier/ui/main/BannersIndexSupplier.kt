/*
 * Yields a starting index: kind 0 gives the plain Int, and any other kind gives a Compose
 * MutableIntState holding it.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.mutableIntStateOf

class BannersIndexSupplier(private val value: Int,private val kind: Int) : () -> Any?{
    override fun invoke(): Any? {
        return when(kind){
            0 -> value
            else -> mutableIntStateOf(value)
        }
    }

}
